/*
 * Provider returning a new ScanViewModelFactory per get call; the nested holder keeps one shared
 * provider, created when the holder class is first initialized.
 */
package app.ui.scanner;

import javax.inject.Provider;

public final class ScanViewModelFactoryProvider implements Provider {

	@Override
	public Object get() {
		return new ScanViewModelFactory();
	}

	public static final class SingletonHolder {
		public static final ScanViewModelFactoryProvider instance = new ScanViewModelFactoryProvider();
	}
}
