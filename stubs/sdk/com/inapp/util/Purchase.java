// Stand-in for the in-app billing helper's Purchase: just the product id (sku). Only test code
// creates one, to put into IabHelper.OWNED_PURCHASES; the stand-in never makes one itself.
package com.inapp.util;

public class Purchase
{
	private final String sku;

	public Purchase(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}

	@Override
	public String toString()
	{
		return "Purchase: " + sku;
	}
}
