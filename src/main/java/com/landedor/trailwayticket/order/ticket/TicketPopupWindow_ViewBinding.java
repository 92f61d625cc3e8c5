/*
 * Wires the ticket filter popup's views to a TicketPopupWindow and later releases them, using
 * Butter Knife's helpers. The constructor looks up each view by id under a source view, checks its
 * type and stores it in a field on the target. For every clickable view it attaches a listener
 * that forwards the click to the target's single onClick method, and it keeps a private reference
 * to that view. unbind undoes all of this: it nulls the target's fields, detaches each stored
 * listener and drops the target, and it may run only once per binding.
 */
package com.landedor.trailwayticket.order.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landedor.trailwayticket.R;

/**
 * The type parameter lets the same binder fill any subclass of TicketPopupWindow. Implementing
 * Unbinder lets the owner keep just this object and call unbind when the popup's views are no
 * longer needed.
 */
public class TicketPopupWindow_ViewBinding<T extends TicketPopupWindow> implements Unbinder {
  /**
   * Set once in the constructor and non-null until unbind, which also treats a null value as a
   * sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, kept only so unbind can
   * remove that listener later; views bound without a listener, such as the radio groups and the
   * popup layout, get no field here.
   */
  private View view2131624714;

  private View view2131624715;

  private View view2131624716;

  private View view2131624717;

  private View view2131624718;

  private View view2131624719;

  private View view2131624720;

  private View view2131624721;

  private View view2131624722;

  private View view2131624723;

  private View view2131624724;

  private View view2131624725;

  private View view2131624726;

  private View view2131624727;

  private View view2131624728;

  private View view2131624730;

  private View view2131624732;

  private View view2131624733;

  private View view2131624734;

  private View view2131624735;

  private View view2131624736;

  private View view2131624737;

  private View view2131624738;

  private View view2131624739;

  private View view2131624740;

  private View view2131624741;

  /**
   * Must run on the main thread because it reads and changes views. Lookups run in order and each
   * one can throw, so a missing id or wrong widget type stops the constructor with the target only
   * partly filled and no binder to unbind.
   */
  @UiThread
  public TicketPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for every lookup; each block copies it into its own private field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names both the field and the method so the error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    // castView checks that the found view really is a TextView and fails with an error naming the
    // field if it is not, rather than storing a wrong type.
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131624714 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive again before it re-enables
    // itself, so a quick double tap reaches onClick once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's final target, so each view holds a
        // reference to the popup through its listener until unbind removes it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    view2131624715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view2131624716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the three text buttons above, every radio button sends its click to the same onClick,
    // so the target must tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.rb_have_ticket, "field 'mRbHaveTicket' and method 'onClick'");
    target.mRbHaveTicket = Utils.castView(view, R.id.rb_have_ticket, "field 'mRbHaveTicket'", AppCompatRadioButton.class);
    view2131624718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_chengjigaotie, "field 'mRbChengjigaotie' and method 'onClick'");
    target.mRbChengjigaotie = Utils.castView(view, R.id.rb_chengjigaotie, "field 'mRbChengjigaotie'", AppCompatRadioButton.class);
    view2131624719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dongche, "field 'mRbDongche' and method 'onClick'");
    target.mRbDongche = Utils.castView(view, R.id.rb_dongche, "field 'mRbDongche'", AppCompatRadioButton.class);
    view2131624720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Radio groups are bound with a type check but no listener and no private field, so unbind
    // only has to null the target's field for them.
    target.mRgTrainType1 = Utils.findRequiredViewAsType(source, R.id.rg_train_type_1, "field 'mRgTrainType1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_putong, "field 'mRbPutong' and method 'onClick'");
    target.mRbPutong = Utils.castView(view, R.id.rb_putong, "field 'mRbPutong'", AppCompatRadioButton.class);
    view2131624722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qita_train, "field 'mRbQitaTrain' and method 'onClick'");
    target.mRbQitaTrain = Utils.castView(view, R.id.rb_qita_train, "field 'mRbQitaTrain'", AppCompatRadioButton.class);
    view2131624723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTrainType2 = Utils.findRequiredViewAsType(source, R.id.rg_train_type_2, "field 'mRgTrainType2'", RadioGroup.class);
    // The station groups are bound as RadioGroup, so the layout must use that type for these ids
    // or the constructor throws.
    target.mStartStation1 = Utils.findRequiredViewAsType(source, R.id.start_station_1, "field 'mStartStation1'", RadioGroup.class);
    target.mStartStation2 = Utils.findRequiredViewAsType(source, R.id.start_station_2, "field 'mStartStation2'", RadioGroup.class);
    target.mEndStation1 = Utils.findRequiredViewAsType(source, R.id.end_station_1, "field 'mEndStation1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_yingzuo, "field 'mRbYingzuo' and method 'onClick'");
    target.mRbYingzuo = Utils.castView(view, R.id.rb_yingzuo, "field 'mRbYingzuo'", AppCompatRadioButton.class);
    view2131624725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yingwo, "field 'mRbYingwo' and method 'onClick'");
    target.mRbYingwo = Utils.castView(view, R.id.rb_yingwo, "field 'mRbYingwo'", AppCompatRadioButton.class);
    view2131624726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTicketType1 = Utils.findRequiredViewAsType(source, R.id.rg_ticket_type_1, "field 'mRgTicketType1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_ruanzuo, "field 'mRbRuanzuo' and method 'onClick'");
    target.mRbRuanzuo = Utils.castView(view, R.id.rb_ruanzuo, "field 'mRbRuanzuo'", AppCompatRadioButton.class);
    view2131624727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ruanwo, "field 'mRbRuanwo' and method 'onClick'");
    target.mRbRuanwo = Utils.castView(view, R.id.rb_ruanwo, "field 'mRbRuanwo'", AppCompatRadioButton.class);
    view2131624728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTicketType2 = Utils.findRequiredViewAsType(source, R.id.rg_ticket_type_2, "field 'mRgTicketType2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_yidengzuo, "field 'mRbYidengzuo' and method 'onClick'");
    target.mRbYidengzuo = Utils.castView(view, R.id.rb_yidengzuo, "field 'mRbYidengzuo'", AppCompatRadioButton.class);
    view2131624730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_erdengzuo, "field 'mRbErdengzuo' and method 'onClick'");
    target.mRbErdengzuo = Utils.castView(view, R.id.rb_erdengzuo, "field 'mRbErdengzuo'", AppCompatRadioButton.class);
    view2131624732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTicketType3 = Utils.findRequiredViewAsType(source, R.id.rg_ticket_type_3, "field 'mRgTicketType3'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_tedengzuo, "field 'mRbTedengzuo' and method 'onClick'");
    target.mRbTedengzuo = Utils.castView(view, R.id.rb_tedengzuo, "field 'mRbTedengzuo'", AppCompatRadioButton.class);
    view2131624733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shangwuzuo, "field 'mRbShangwuzuo' and method 'onClick'");
    target.mRbShangwuzuo = Utils.castView(view, R.id.rb_shangwuzuo, "field 'mRbShangwuzuo'", AppCompatRadioButton.class);
    view2131624734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTicketType4 = Utils.findRequiredViewAsType(source, R.id.rg_ticket_type_4, "field 'mRgTicketType4'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_wuzuo, "field 'mRbWuzuo' and method 'onClick'");
    target.mRbWuzuo = Utils.castView(view, R.id.rb_wuzuo, "field 'mRbWuzuo'", AppCompatRadioButton.class);
    view2131624735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qita_ticket, "field 'mRbQitaTicket' and method 'onClick'");
    target.mRbQitaTicket = Utils.castView(view, R.id.rb_qita_ticket, "field 'mRbQitaTicket'", AppCompatRadioButton.class);
    view2131624736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgTicketType5 = Utils.findRequiredViewAsType(source, R.id.rg_ticket_type_5, "field 'mRgTicketType5'", RadioGroup.class);
    // The popup's container is bound as a LinearLayout and gets no listener, so only the target
    // field refers to it.
    target.mPopupAnima = Utils.findRequiredViewAsType(source, R.id.popup_anima, "field 'mPopupAnima'", LinearLayout.class);
    // The four start-station buttons are bound one by one here with listeners and again into an
    // array below; both lookups return the same view objects.
    view = Utils.findRequiredView(source, R.id.rb_start_station1, "field 'mRbStartStation1' and method 'onClick'");
    target.mRbStartStation1 = Utils.castView(view, R.id.rb_start_station1, "field 'mRbStartStation1'", AppCompatRadioButton.class);
    view2131624737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_start_station2, "field 'mRbStartStation2' and method 'onClick'");
    target.mRbStartStation2 = Utils.castView(view, R.id.rb_start_station2, "field 'mRbStartStation2'", AppCompatRadioButton.class);
    view2131624738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_start_station3, "field 'mRbStartStation3' and method 'onClick'");
    target.mRbStartStation3 = Utils.castView(view, R.id.rb_start_station3, "field 'mRbStartStation3'", AppCompatRadioButton.class);
    view2131624739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_start_station4, "field 'mRbStartStation4' and method 'onClick'");
    target.mRbStartStation4 = Utils.castView(view, R.id.rb_start_station4, "field 'mRbStartStation4'", AppCompatRadioButton.class);
    view2131624740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_station1, "field 'mRbEndStation1' and method 'onClick'");
    target.mRbEndStation1 = Utils.castView(view, R.id.rb_end_station1, "field 'mRbEndStation1'", AppCompatRadioButton.class);
    view2131624741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_station2, "field 'mRbEndStation2' and method 'onClick'");
    target.mRbEndStation2 = Utils.castView(view, R.id.rb_end_station2, "field 'mRbEndStation2'", AppCompatRadioButton.class);
    // The private field paired with each view does not follow the order in which fields are
    // declared; what matters is that every field written here is the one unbind detaches and
    // clears.
    view2131624724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_station3, "field 'mRbEndStation3' and method 'onClick'");
    target.mRbEndStation3 = Utils.castView(view, R.id.rb_end_station3, "field 'mRbEndStation3'", AppCompatRadioButton.class);
    view2131624721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_station4, "field 'mRbEndStation4' and method 'onClick'");
    target.mRbEndStation4 = Utils.castView(view, R.id.rb_end_station4, "field 'mRbEndStation4'", AppCompatRadioButton.class);
    view2131624717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the end-station buttons, this group is still a plain field with no listener,
    // like the other station groups.
    target.mEndStation2 = Utils.findRequiredViewAsType(source, R.id.end_station_2, "field 'mEndStation2'", RadioGroup.class);
    // arrayOf keeps argument order, so index 0 is rb_start_station1 through index 3 for
    // rb_start_station4, letting the target loop over the buttons by position; the required
    // lookups never yield null, so the array always has four entries.
    target.mRbStartStations = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rb_start_station1, "field 'mRbStartStations'", AppCompatRadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_start_station2, "field 'mRbStartStations'", AppCompatRadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_start_station3, "field 'mRbStartStations'", AppCompatRadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_start_station4, "field 'mRbStartStations'", AppCompatRadioButton.class));
    // Same layout for the end stations: index 0 is rb_end_station1 and index 3 is rb_end_station4,
    // matching the individual fields bound above.
    target.mRbEndStations = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rb_end_station1, "field 'mRbEndStations'", AppCompatRadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_end_station2, "field 'mRbEndStations'", AppCompatRadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_end_station3, "field 'mRbEndStations'", AppCompatRadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_end_station4, "field 'mRbEndStations'", AppCompatRadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local and checking it for null makes a second call throw
    // IllegalStateException, so the owner has to call unbind at most once for each binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field, including both station arrays, lets the views be released even if
    // the popup object lives on; any code on the target that touches these fields after unbind
    // will see null.
    target.mTvCancel = null;
    target.mTvClear = null;
    target.mTvSure = null;
    target.mRbHaveTicket = null;
    target.mRbChengjigaotie = null;
    target.mRbDongche = null;
    target.mRgTrainType1 = null;
    target.mRbPutong = null;
    target.mRbQitaTrain = null;
    target.mRgTrainType2 = null;
    target.mStartStation1 = null;
    target.mStartStation2 = null;
    target.mEndStation1 = null;
    target.mRbYingzuo = null;
    target.mRbYingwo = null;
    target.mRgTicketType1 = null;
    target.mRbRuanzuo = null;
    target.mRbRuanwo = null;
    target.mRgTicketType2 = null;
    target.mRbYidengzuo = null;
    target.mRbErdengzuo = null;
    target.mRgTicketType3 = null;
    target.mRbTedengzuo = null;
    target.mRbShangwuzuo = null;
    target.mRgTicketType4 = null;
    target.mRbWuzuo = null;
    target.mRbQitaTicket = null;
    target.mRgTicketType5 = null;
    target.mPopupAnima = null;
    target.mRbStartStation1 = null;
    target.mRbStartStation2 = null;
    target.mRbStartStation3 = null;
    target.mRbStartStation4 = null;
    target.mRbEndStation1 = null;
    target.mRbEndStation2 = null;
    target.mRbEndStation3 = null;
    target.mRbEndStation4 = null;
    target.mEndStation2 = null;
    target.mRbStartStations = null;
    target.mRbEndStations = null;

    // Removing each listener breaks the view-to-listener-to-target chain, so a click that still
    // reaches one of these views after unbind no longer calls the target's onClick. Each of the 26
    // views that received a listener in the constructor is detached here.
    view2131624714.setOnClickListener(null);
    view2131624714 = null;
    view2131624715.setOnClickListener(null);
    view2131624715 = null;
    view2131624716.setOnClickListener(null);
    view2131624716 = null;
    view2131624718.setOnClickListener(null);
    view2131624718 = null;
    view2131624719.setOnClickListener(null);
    view2131624719 = null;
    view2131624720.setOnClickListener(null);
    view2131624720 = null;
    view2131624722.setOnClickListener(null);
    view2131624722 = null;
    view2131624723.setOnClickListener(null);
    view2131624723 = null;
    view2131624725.setOnClickListener(null);
    view2131624725 = null;
    view2131624726.setOnClickListener(null);
    view2131624726 = null;
    view2131624727.setOnClickListener(null);
    view2131624727 = null;
    view2131624728.setOnClickListener(null);
    view2131624728 = null;
    view2131624730.setOnClickListener(null);
    view2131624730 = null;
    view2131624732.setOnClickListener(null);
    view2131624732 = null;
    view2131624733.setOnClickListener(null);
    view2131624733 = null;
    view2131624734.setOnClickListener(null);
    view2131624734 = null;
    view2131624735.setOnClickListener(null);
    view2131624735 = null;
    view2131624736.setOnClickListener(null);
    view2131624736 = null;
    view2131624737.setOnClickListener(null);
    view2131624737 = null;
    view2131624738.setOnClickListener(null);
    view2131624738 = null;
    view2131624739.setOnClickListener(null);
    view2131624739 = null;
    view2131624740.setOnClickListener(null);
    view2131624740 = null;
    view2131624741.setOnClickListener(null);
    view2131624741 = null;
    // The end-station views come last only because of how their fields were paired; each detach is
    // independent, so the order of these pairs does not matter.
    view2131624724.setOnClickListener(null);
    view2131624724 = null;
    view2131624721.setOnClickListener(null);
    view2131624721 = null;
    view2131624717.setOnClickListener(null);
    view2131624717 = null;

    // Cleared last so that the null check at the top of this method rejects any later call and
    // this binder keeps no reference to the popup.
    this.target = null;
  }
}
