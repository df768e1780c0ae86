/*
 * Draws points reported through the t callback onto the scanner view. Each non-null point is
 * stored, with the current time, in the view's resultPoints map as a float array of its a and b
 * values, and the view is then invalidated. The work is posted to the UI thread because it touches
 * a view, and if the fragment has no activity the point is dropped.
 */
package app.ui.scanner;

import android.app.Activity;

import com.alrozo.wallet.ui.scanner.ScannerFragment;
import com.alrozo.wallet.ui.scanner.ScannerView;

import com.blockchain.explorer.wallet.R;

import d.g.g.s;
import d.g.g.t;

public final class ScannerResultCallback implements t {
	public final ScannerFragment.CameraPreviewRequest fragmentDelegate;

	@Override
	public final void a(s point) {
		Activity activity = this.fragmentDelegate.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					if (point != null) {
						// The view is looked up when the runnable runs, not when the point
						// arrives, and may be null by then, in which case nothing is drawn.
						ScannerView view = (ScannerView) ScannerResultCallback.this.fragmentDelegate.fragment.findCachedView(R.id.scannerView);
						if (view != null) {
							view.resultPoints.put(new float[]{point.a, point.b}, System.currentTimeMillis());
							view.invalidate();
						}
					}
				}
			});
		}
	}

	public ScannerResultCallback(ScannerFragment.CameraPreviewRequest fragmentDelegate) {
		this.fragmentDelegate = fragmentDelegate;
	}
}
