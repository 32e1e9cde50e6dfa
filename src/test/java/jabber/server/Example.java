/*
 * Turns one or two JID arguments into the from and to attributes of an Example element and prints
 * the XML. It then unmarshals that XML and prints the node, domain and resource of each JID
 * present, showing absent parts as null.
 */
package jabber.server;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.*;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import uk.org.retep.xmpp.JID;

/**
 * Example: marshals the JIDs given on the command line as from and to, then reads them back.
 */
@XmlRootElement
public class Example
{
    @XmlAttribute @XmlJavaTypeAdapter(Adapter1.class) public JID from;
    @XmlAttribute @XmlJavaTypeAdapter(Adapter2.class) public JID to;

    public static void main(String[] args) throws Exception
    {
        Example message = new Example();
        try
        {
            message.from = new Adapter1().unmarshal(args[0]);
            // Without a second argument, to stays null, is left out of the XML and is skipped when
            // printing.
            message.to = args.length > 1 ? new Adapter2().unmarshal(args[1]) : null;
        }
        catch (IllegalArgumentException e)
        {
            System.err.println(e.getMessage());
            // A rejected argument ends the run with status 1 before anything is marshalled.
            System.exit(1);
        }
        StringWriter xml = new StringWriter();
        JAXB.marshal(message, xml);
        System.out.print(xml);
        message = JAXB.unmarshal(new StringReader(xml.toString()), Example.class);
        for (JID jid : new JID[] {message.from, message.to})
        {
            if (jid != null)
            {
                System.out.println(jid.getNode() + " " + jid.getDomain() + " " + jid.getResource());
            }
        }
    }
}
