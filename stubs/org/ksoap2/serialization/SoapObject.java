// Replacement for ksoap2's SoapObject, written from AdsService's calls: a request naming a
// method in its namespace, with no parameters.
package org.ksoap2.serialization;

public class SoapObject {
    public final String namespace;
    public final String name;

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }
}
