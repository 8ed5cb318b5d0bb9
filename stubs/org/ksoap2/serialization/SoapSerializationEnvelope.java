// Replacement for ksoap2's SoapSerializationEnvelope, written from AdsService's calls: it writes
// the request as a SOAP 1.1 envelope and reads the method's result text from the answer.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET services want the method element in a default namespace rather than a prefixed one. */
    public boolean dotNet;
    private SoapObject bodyOut;
    private Object response;

    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    public Object getResponse() {
        return response;
    }

    public String toXml() {
        String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
        String ns = dotNet ? "xmlns" : "xmlns:n0";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body><"
                + tag + " " + ns + "=\"" + bodyOut.namespace + "\" /></soap:Body></soap:Envelope>";
    }

    /** Keeps the text of the first element inside the Body's child; a Fault throws IOException. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        int depth = -1;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if (depth < 0 && ENV.equals(parser.getNamespace()) && "Body".equals(parser.getName())) {
                depth = parser.getDepth();
            } else if (depth > 0 && parser.getDepth() == depth + 1) {
                if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                    throw new IOException("SOAP fault");
                }
            } else if (depth > 0 && parser.getDepth() == depth + 2) {
                response = parser.nextText();
                return;
            }
        }
        throw new XmlPullParserException("no result in the SOAP answer");
    }
}
