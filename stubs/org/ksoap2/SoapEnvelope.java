// Replacement for ksoap2's SoapEnvelope (not served by any registry here), written from
// AdsService's calls: the SOAP 1.1 version constant and envelope namespace.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
