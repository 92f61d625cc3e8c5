/*
 * Bottom popup of filter choices for the ticket list: train type, start and end station, seat type
 * and a tickets-available flag. Each radio click writes one field into a single TicketChoose and
 * saves the whole object to Hawk under "ticket_choose" at once. The stored filter therefore
 * changes before Sure is pressed, and Cancel does not undo it. Clear stores null and unchecks
 * every group. Sure only calls the registered OnTicketPopClickListener and dismisses. The station
 * buttons take their labels from the two lists passed to the constructor.
 */
package com.landedor.trailwayticket.order.ticket;

import android.app.Activity;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.landedor.trailwayticket.R;
import com.landedor.trailwayticket.bean.TicketChoose;
import com.landedor.trailwayticket.dic.SeatTypeEnum;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TicketPopupWindow extends BasePopupWindow {
	@BindView(R.id.rb_start_station1)
	AppCompatRadioButton mRbStartStation1;
	@BindView(R.id.rb_start_station2)
	AppCompatRadioButton mRbStartStation2;
	@BindView(R.id.rb_start_station3)
	AppCompatRadioButton mRbStartStation3;
	@BindView(R.id.rb_start_station4)
	AppCompatRadioButton mRbStartStation4;
	/**
	 * Array form of the four start buttons, indexed by position in the start station list given to
	 * the constructor.
	 */
	@BindViews({R.id.rb_start_station1, R.id.rb_start_station2, R.id.rb_start_station3, R.id.rb_start_station4})
	AppCompatRadioButton[] mRbStartStations;
	@BindView(R.id.rb_end_station1)
	AppCompatRadioButton mRbEndStation1;
	@BindView(R.id.rb_end_station2)
	AppCompatRadioButton mRbEndStation2;
	@BindView(R.id.rb_end_station3)
	AppCompatRadioButton mRbEndStation3;
	@BindView(R.id.rb_end_station4)
	AppCompatRadioButton mRbEndStation4;
	/**
	 * Array form of the four end buttons, indexed by position in the end station list given to the
	 * constructor.
	 */
	@BindViews({R.id.rb_end_station1, R.id.rb_end_station2, R.id.rb_end_station3, R.id.rb_end_station4})
	AppCompatRadioButton[] mRbEndStations;
	@BindView(R.id.popup_anima)
	LinearLayout mPopupAnima;
	@BindView(R.id.tv_cancel)
	TextView mTvCancel;
	@BindView(R.id.tv_clear)
	TextView mTvClear;
	@BindView(R.id.tv_sure)
	TextView mTvSure;
	@BindView(R.id.rb_dongche)
	AppCompatRadioButton mRbDongche;
	@BindView(R.id.rb_chengjigaotie)
	AppCompatRadioButton mRbChengjigaotie;
	@BindView(R.id.rb_putong)
	AppCompatRadioButton mRbPutong;
	@BindView(R.id.rb_qita_train)
	AppCompatRadioButton mRbQitaTrain;
	@BindView(R.id.rg_train_type_1)
	RadioGroup mRgTrainType1;
	@BindView(R.id.rg_train_type_2)
	RadioGroup mRgTrainType2;
	@BindView(R.id.start_station_1)
	RadioGroup mStartStation1;
	@BindView(R.id.start_station_2)
	RadioGroup mStartStation2;
	@BindView(R.id.end_station_1)
	RadioGroup mEndStation1;
	@BindView(R.id.end_station_2)
	RadioGroup mEndStation2;
	@BindView(R.id.rb_yingzuo)
	AppCompatRadioButton mRbYingzuo;
	@BindView(R.id.rb_yingwo)
	AppCompatRadioButton mRbYingwo;
	@BindView(R.id.rb_ruanzuo)
	AppCompatRadioButton mRbRuanzuo;
	@BindView(R.id.rb_yidengzuo)
	AppCompatRadioButton mRbYidengzuo;
	@BindView(R.id.rb_erdengzuo)
	AppCompatRadioButton mRbErdengzuo;
	@BindView(R.id.rg_ticket_type_1)
	RadioGroup mRgTicketType1;
	@BindView(R.id.rg_ticket_type_2)
	RadioGroup mRgTicketType2;
	@BindView(R.id.rb_ruanwo)
	AppCompatRadioButton mRbRuanwo;
	@BindView(R.id.rb_tedengzuo)
	AppCompatRadioButton mRbTedengzuo;
	@BindView(R.id.rb_wuzuo)
	AppCompatRadioButton mRbWuzuo;
	@BindView(R.id.rg_ticket_type_3)
	RadioGroup mRgTicketType3;
	@BindView(R.id.rb_shangwuzuo)
	AppCompatRadioButton mRbShangwuzuo;
	@BindView(R.id.rb_qita_ticket)
	AppCompatRadioButton mRbQitaTicket;
	@BindView(R.id.rg_ticket_type_4)
	RadioGroup mRgTicketType4;
	@BindView(R.id.rb_have_ticket)
	AppCompatRadioButton mRbHaveTicket;
	@BindView(R.id.rg_ticket_type_5)
	RadioGroup mRgTicketType5;
	/**
	 * Set by onCreatePopupView. getClickToDismissView and initAnimaView look up their children in
	 * it.
	 */
	private View popupView;

	/**
	 * Null until the first radio click in this window, and set back to null by Clear. createModel
	 * fills it lazily.
	 */
	private TicketChoose mTicketChoose;


	/**
	 * The loops index mRbStartStations and mRbEndStations directly, so the bound arrays must exist
	 * by the time they run. Each list must hold at most four entries, one per button; the
	 * presenter's getters cap theirs at four. Only as many buttons as there are entries are made
	 * visible. A null list leaves its buttons as the layout sets them.
	 */
	public TicketPopupWindow(Activity context, List<String> startStationList, List<String> endStationList) {
		super(context);
		mStartStationList = startStationList;
		mEndStationList = endStationList;

		if(mStartStationList != null) {
			for(int i=0;i < mStartStationList.size(); ++i) {
				// The "" + concatenation turns a null entry into the text "null" instead of
				// throwing.
				mRbStartStations[i].setText("" + mStartStationList.get(i));
				mRbStartStations[i].setVisibility(View.VISIBLE);
			}
		}
		if(mEndStationList != null) {
			for(int i=0;i < mEndStationList.size(); ++i) {
				mRbEndStations[i].setText("" + mEndStationList.get(i));
				mRbEndStations[i].setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected Animation initShowAnimation() {
		return getTranslateAnimation(500, 0, 300);
	}

	@Override
	public View getClickToDismissView() {
		// Returns the Cancel text view as the view that closes the window.
		return popupView.findViewById(R.id.tv_cancel);
	}

	@Override
	public View onCreatePopupView() {
		// Inflating with a null parent and then binding fills every @BindView and @BindViews field
		// and wires onClick. All of those fields stay null until this runs.
		popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_ticket, null);
		ButterKnife.bind(this, popupView);
		return popupView;
	}

	@Override
	public View initAnimaView() {
		// Returns the container that receives the show animation from initShowAnimation.
		return popupView.findViewById(R.id.popup_anima);
	}

	@OnClick({R.id.tv_cancel, R.id.tv_clear, R.id.tv_sure, R.id.rb_have_ticket,
			R.id.rb_chengjigaotie, R.id.rb_dongche, R.id.rb_putong, R.id.rb_qita_train, R.id.rb_start_station1,
			R.id.rb_start_station2, R.id.rb_start_station3, R.id.rb_start_station4, R.id.rb_end_station1,
			R.id.rb_end_station2, R.id.rb_end_station3, R.id.rb_end_station4, R.id.rb_yingzuo, R.id.rb_yingwo,
			R.id.rb_ruanzuo, R.id.rb_ruanwo, R.id.rb_yidengzuo, R.id.rb_erdengzuo, R.id.rb_tedengzuo, R.id.rb_shangwuzuo,
			R.id.rb_wuzuo, R.id.rb_qita_ticket})
	public void onClick(View view) {
		// Every selection case first calls createModel, then sets one field, then saves at once.
		// It then clears the other RadioGroups of the same category so only one button stays
		// checked across them.
		switch (view.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_clear:
				// Storing null replaces any saved filter. The next radio click starts a fresh
				// TicketChoose through createModel.
				mTicketChoose = null;
				Hawk.put("ticket_choose", mTicketChoose);
				// The have-ticket button is unchecked directly, and mRgTicketType5 is cleared as
				// well.
				mRbHaveTicket.setChecked(false);
				mRgTrainType1.clearCheck();
				mRgTrainType2.clearCheck();
				mStartStation1.clearCheck();
				mStartStation2.clearCheck();
				mEndStation1.clearCheck();
				mEndStation2.clearCheck();
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.tv_sure:
				// Sure saves nothing itself, because each click has already stored its choice. It
				// only notifies the listener, if one is set, before closing.
				if(onTicketPopClickListener != null) {
					onTicketPopClickListener.onSureClick();
				}
				dismiss();
				break;

			case R.id.rb_have_ticket:
				// Only ever sets hasTicket to true. The flag goes away only when Clear drops the
				// whole object.
				createModel();
				mTicketChoose.hasTicket = true;
				Hawk.put("ticket_choose", mTicketChoose);
				break;
			// Train types span two RadioGroups: chengjigaotie and dongche clear the second group,
			// putong and qita_train clear the first, so only one type shows checked. The
			// TicketChoose.TRAIN_TYPE_ codes are stored as they are and must match whatever reads
			// "ticket_choose".
			case R.id.rb_chengjigaotie:
				createModel();
				mTicketChoose.trainType = TicketChoose.TRAIN_TYPE_G_C;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTrainType2.clearCheck();
				break;
			case R.id.rb_dongche:
				createModel();
				mTicketChoose.trainType = TicketChoose.TRAIN_TYPE_D;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTrainType2.clearCheck();
				break;
			case R.id.rb_putong:
				createModel();
				mTicketChoose.trainType = TicketChoose.TRAIN_TYPE_K_T_Z;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTrainType1.clearCheck();
				break;
			case R.id.rb_qita_train:
				createModel();
				mTicketChoose.trainType = TicketChoose.TRAIN_TYPE_L_Y;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTrainType1.clearCheck();
				break;

			// Start buttons are split over two RadioGroups: stations 1 and 2 clear the second
			// group, and stations 3 and 4 clear the first. So only one start station stays
			// checked.
			case R.id.rb_start_station1:
				createModel();
				// The stored value is the button's label text, as set in the constructor, not a
				// code.
				mTicketChoose.startStation = mRbStartStation1.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mStartStation2.clearCheck();
				break;
			case R.id.rb_start_station2:
				createModel();
				mTicketChoose.startStation = mRbStartStation2.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mStartStation2.clearCheck();
				break;
			case R.id.rb_start_station3:
				createModel();
				mTicketChoose.startStation = mRbStartStation3.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mStartStation1.clearCheck();
				break;
			case R.id.rb_start_station4:
				createModel();
				mTicketChoose.startStation = mRbStartStation4.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mStartStation1.clearCheck();
				break;

			// End stations follow the start-station pattern: buttons 1 and 2 clear mEndStation2,
			// and buttons 3 and 4 clear mEndStation1.
			case R.id.rb_end_station1:
				createModel();
				mTicketChoose.endStation = mRbEndStation1.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mEndStation2.clearCheck();
				break;
			case R.id.rb_end_station2:
				createModel();
				mTicketChoose.endStation = mRbEndStation2.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mEndStation2.clearCheck();
				break;
			case R.id.rb_end_station3:
				createModel();
				mTicketChoose.endStation = mRbEndStation3.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mEndStation1.clearCheck();
				break;
			case R.id.rb_end_station4:
				createModel();
				mTicketChoose.endStation = mRbEndStation4.getText().toString();
				Hawk.put("ticket_choose", mTicketChoose);
				mEndStation1.clearCheck();
				break;

			// Judged by the group each case leaves alone, the seat buttons sit in pairs across
			// five RadioGroups: yingzuo/yingwo, ruanzuo/ruanwo, yidengzuo/erdengzuo,
			// tedengzuo/shangwuzuo, and wuzuo/qita_ticket. Each case clears the other four groups
			// so a single seat type shows checked.
			case R.id.rb_yingzuo:
				createModel();
				// The SeatTypeEnum constant is stored as it is, so anything that filters on
				// "ticket_choose" must compare against the same constants.
				mTicketChoose.seatType = SeatTypeEnum.z8;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_yingwo:
				createModel();
				mTicketChoose.seatType = SeatTypeEnum.z9;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_ruanzuo:
				createModel();
				// The ruanzuo and ruanwo cases leave mRgTicketType2 alone and clear the rest.
				mTicketChoose.seatType = SeatTypeEnum.z5;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_ruanwo:
				createModel();
				mTicketChoose.seatType = SeatTypeEnum.z4;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_yidengzuo:
				createModel();
				// The yidengzuo and erdengzuo cases leave mRgTicketType3 alone and clear the rest.
				mTicketChoose.seatType = SeatTypeEnum.z11;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_erdengzuo:
				createModel();
				mTicketChoose.seatType = SeatTypeEnum.z10;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType4.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_tedengzuo:
				createModel();
				// The tedengzuo and shangwuzuo cases leave mRgTicketType4 alone and clear the
				// rest.
				mTicketChoose.seatType = SeatTypeEnum.z6;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_shangwuzuo:
				createModel();
				mTicketChoose.seatType = SeatTypeEnum.z12;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType5.clearCheck();
				break;
			case R.id.rb_wuzuo:
				createModel();
				// The wuzuo and qita_ticket cases leave mRgTicketType5 alone and clear the rest.
				mTicketChoose.seatType = SeatTypeEnum.z7;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				break;
			case R.id.rb_qita_ticket:
				createModel();
				mTicketChoose.seatType = SeatTypeEnum.z3;
				Hawk.put("ticket_choose", mTicketChoose);
				mRgTicketType1.clearCheck();
				mRgTicketType2.clearCheck();
				mRgTicketType3.clearCheck();
				mRgTicketType4.clearCheck();
				break;

			default:
				break;
		}
	}

	/**
	 * Creates the choice object on demand, so every field set by a later click is added to the
	 * same object until Clear. Because each window starts with null, its first click replaces any
	 * previously stored choice with one that holds only that field.
	 */
	private void createModel() {
		if(mTicketChoose == null) {
			mTicketChoose = new TicketChoose();
		}
	}

	private List<String> mStartStationList;
	private List<String> mEndStationList;

	private OnTicketPopClickListener onTicketPopClickListener;

	/**
	 * With no listener set, Sure only dismisses the popup.
	 */
	public void setOnTicketPopClickListener(OnTicketPopClickListener onTicketPopClickListener) {
		this.onTicketPopClickListener = onTicketPopClickListener;
	}

	/**
	 * Called from the Sure case just before the popup dismisses.
	 */
	public interface OnTicketPopClickListener {
		void onSureClick();
	}

}
