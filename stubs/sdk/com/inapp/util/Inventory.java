// Stand-in for the in-app billing helper's Inventory: a snapshot of the purchases the local store
// (IabHelper.OWNED_PURCHASES) held when the inventory was queried.
package com.inapp.util;

import java.util.ArrayList;
import java.util.List;

public class Inventory
{
	private final List<Purchase> purchases;

	Inventory(List<Purchase> purchases)
	{
		this.purchases = new ArrayList<Purchase>(purchases);
	}

	public boolean hasPurchase(String sku)
	{
		for (Purchase p : purchases)
			if (p.getSku().equals(sku))
				return true;
		return false;
	}
}
