/*
 * Holds one int identifier, set in a static initializer.
 */
package app.service;

public final class IntegerIds {
	public static final int bypass_private_route;

	static {
		bypass_private_route = 2130903040;
	}
}
