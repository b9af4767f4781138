/*
 * Holds two strings and a reference to c, and when run passes both strings, in order, to the a
 * method of c's a field.
 */
package com.google.android.gms.internal;

class ll implements Runnable {
	final String a;
	final String b;
	final lj c;

	ll(final lj outer, final String first, final String second) {
		this.c = outer;
		this.a = first;
		this.b = second;
	}

	@Override
	public void run() {
		this.c.a.a(this.a, this.b);
	}
}
