/*
 * Holds a single text value.
 */
package jp.co.calvotor.FallenRealms.db_access;

/**
 * Package-private, so only code in this package can use it.
 */
class User_Data {
	public String text;
}
