/*
 * Click handler that shares the current QR code by posting the view model's qrCode bitmap, wrapped
 * in an Event, to shareQrCode.
 */
package app.request;

import android.graphics.Bitmap;
import android.view.View;

import com.alrozo.wallet.ui.request.RequestCoinFragment;

import app.di.Event;

public final class ShareQrClickListener implements View.OnClickListener {
	public final RequestCoinFragment.QrCodeListener parentListener;

	@Override
	public final void onClick(View view) {
		RequestCoinFragment fragment = this.parentListener.fragment;
		v1.f.b logger = RequestCoinFragment.log;
		Bitmap bitmap = fragment.getViewModel().qrCode.h();
		// If no bitmap has been produced yet, the click does nothing, so no share event carries a
		// null bitmap.
		if (bitmap != null) {
			this.parentListener.fragment.getViewModel().shareQrCode.p(new Event<>(bitmap));
		}
	}

	public ShareQrClickListener(RequestCoinFragment.QrCodeListener parentListener) {
		this.parentListener = parentListener;
	}
}
