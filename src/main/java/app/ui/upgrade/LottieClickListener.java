/*
 * Click listener that plays the Lottie animation fixed at construction each time the bound view is
 * clicked; that animation view need not be the clicked view.
 */
package app.ui.upgrade;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieClickListener implements View.OnClickListener {

    public final LottieAnimationView animationView;

    public LottieClickListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        animationView.playAnimation();
    }

}
