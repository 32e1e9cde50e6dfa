/*
 * Parses XML text into a JID when JAXB unmarshals, and prints a JID back to text when it marshals,
 * both via XMPPDatatypeConverter.
 */
package jabber.server;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import uk.org.retep.xmpp.JID;
import uk.org.retep.xmpp.XMPPDatatypeConverter;

public class Adapter5 extends XmlAdapter<String, JID>
{
    /**
     * JAXB needs this public no-argument constructor to create the adapter.
     */
    public Adapter5()
    {
    }

    @Override
    public JID unmarshal(String value)
    {
        return XMPPDatatypeConverter.parseJID(value);
    }

    @Override
    public String marshal(JID value)
    {
        return XMPPDatatypeConverter.printJID(value);
    }

}
