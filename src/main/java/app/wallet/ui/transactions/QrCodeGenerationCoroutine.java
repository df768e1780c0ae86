/*
 * Coroutine body that turns a payment address into a QR bitmap. It formats an address URI from the
 * address and the current value of the view model's balance source, renders that URI with
 * Qr.bitmap, and hands the bitmap to qrBitmap.n. b builds a fresh copy bound to a new completion.
 * Both p and u run the same rendering step on this instance.
 */
package app.wallet.ui.transactions;

import com.blockchain.android.util.Qr;

import com.alrozo.wallet.ui.main.BitcoinViewModel;

@i0.w.j.a.e(c = "com.alrozo.wallet.ui.main.BitcoinViewModel$maybeGenerateQrCode$1", f = "BitcoinViewModel.kt", l = {}, m = "invokeSuspend")
public final class QrCodeGenerationCoroutine extends i0.w.j.a.h implements i0.y.b.o {
  public final BitcoinViewModel viewModel;
  public final v1.b.a.b address;

  @Override
  public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
    i0.y.c.k.e(completion, "completion");
    // A new instance carries the given completion, and the value argument is discarded.
    return (i0.w.d_2<i0.s>) (i0.w.d_2) new QrCodeGenerationCoroutine(this.viewModel, this.address, completion);
  }

  @Override
  public final Object p(Object scope, Object continuation) {
    i0.w.d_2 completion = (i0.w.d_2) continuation;
    i0.y.c.k.e(completion, "completion");
    BitcoinViewModel bitcoinViewModel = this.viewModel;
    v1.b.a.b paymentData = this.address;
    completion.getContext();
    i0.s unit = i0.s.a;
    i0.w.i.a suspended = i0.w.i.a.COROUTINE_SUSPENDED;
    p1.a.p.i.a.a3(unit);
    // Whatever the balance source currently holds, including null, is passed to formatAddressUri
    // as it is.
    bitcoinViewModel.qrBitmap.n(Qr.bitmap(bitcoinViewModel.formatAddressUri(paymentData, bitcoinViewModel.getBalanceSource().getValue())));
    return unit;
  }

  @Override
  public final Object u(Object result) {
    i0.w.i.a suspended = i0.w.i.a.COROUTINE_SUSPENDED;
    p1.a.p.i.a.a3(result);

    BitcoinViewModel bitcoinViewModel = this.viewModel;
    bitcoinViewModel.qrBitmap.n(Qr.bitmap(bitcoinViewModel.formatAddressUri(this.address, bitcoinViewModel.getBalanceSource().getValue())));
    return i0.s.a;
  }

  public QrCodeGenerationCoroutine(BitcoinViewModel viewModel, v1.b.a.b address, i0.w.d_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.address = address;
  }
}
