// Stand-in for the Play Store in-app billing service interface. The app only names it as a field
// type, so it is empty; no service is ever bound.
package com.android.vending.billing;

public interface IInAppBillingService
{
}
