/*
 * Runs a background thread that sleeps five seconds, then calls gotoHome for 1 or gotoLogin for 2.
 * cancel interrupts that thread.
 */
package com.bribeza.daisxg.app.bootsrap;

public class BootstrapInteractorImpl implements BootstrapInteractor {
	/**
	 * Holds only the latest started thread, which is the one cancel interrupts.
	 */
	private Thread thread;
	private BootstrapView bootstrapView;

	public BootstrapInteractorImpl(BootstrapView bootstrapView) {
		this.bootstrapView = bootstrapView;
	}

	@Override
	public void onLoading(final int num) {
		thread = new Thread() {
			@Override
			public void run() {
				try {
					// An interrupt during the sleep jumps to the catch, so no navigation happens;
					// other num values do nothing.
					sleep(5000);
					switch (num) {
					case 1:
						// The view calls run on this background thread.
						bootstrapView.gotoHome();
						break;
					case 2:
						bootstrapView.gotoLogin();
						break;
					default:
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	@Override
	public void cancel() {
		thread.interrupt();
	}
}
