// A stand-in for the Paytm PG SDK's PaytmClientCertificate, which isn't served here: the type of initialize's second argument.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
