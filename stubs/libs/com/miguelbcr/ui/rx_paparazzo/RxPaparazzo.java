// Stand-in for RxPaparazzo (camera and gallery picking).
package com.miguelbcr.ui.rx_paparazzo;

import android.app.Activity;
import android.app.Application;

import com.miguelbcr.ui.rx_paparazzo.entities.Response;

import rx.Observable;

/**
 * Stand-in for RxPaparazzo (camera and gallery picking): no camera or gallery is rebuilt, so every request ends
 * as if the user cancelled, with RESULT_CANCELED and no file.
 */
public final class RxPaparazzo {

    private RxPaparazzo() {
    }

    public static void register(Application application) {
    }

    public static <T extends Activity> BuilderImage<T> takeImage(T activity) {
        return new BuilderImage<>(activity);
    }

    public static class BuilderImage<T> {
        private final T mTargetUI;

        BuilderImage(T targetUI) {
            mTargetUI = targetUI;
        }

        public Observable<Response<T, String>> usingCamera() {
            return cancelled();
        }

        public Observable<Response<T, String>> usingGallery() {
            return cancelled();
        }

        private Observable<Response<T, String>> cancelled() {
            return Observable.just(new Response<T, String>(mTargetUI, null, Activity.RESULT_CANCELED));
        }
    }
}
