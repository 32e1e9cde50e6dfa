/*
 * Checks through JAXB that six adapters each read JID attribute text into a JID with the expected
 * parts and write the same text back. It also checks that text with an empty domain aborts
 * unmarshalling. read and write wrap the JAXB calls for Model, and parts flattens JIDs into one
 * string for comparison.
 */
package jabber.server;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.*;
import javax.xml.bind.annotation.*;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.junit.Test;

import uk.org.retep.xmpp.JID;

/**
 * Tests the six adapters through JAXB, as a model class joins them.
 */
public class AdaptersTest
{
    @XmlRootElement
    public static class Model
    {
        @XmlAttribute @XmlJavaTypeAdapter(Adapter1.class) public JID a1;
        @XmlAttribute @XmlJavaTypeAdapter(Adapter2.class) public JID a2;
        @XmlAttribute @XmlJavaTypeAdapter(Adapter3.class) public JID a3;
        @XmlAttribute @XmlJavaTypeAdapter(Adapter4.class) public JID a4;
        @XmlAttribute @XmlJavaTypeAdapter(Adapter5.class) public JID a5;
        @XmlAttribute @XmlJavaTypeAdapter(Adapter6.class) public JID a6;
    }

    private static String parts(JID... jids)
    {
        String parts = "";
        for (JID jid : jids)
        {
            // String concatenation prints a null part as the word null, so an absent node or
            // resource shows as "null" in the expected string.
            parts += jid.getNode() + " " + jid.getDomain() + " " + jid.getResource() + ",";
        }
        return parts;
    }

    private static Model read(String xml) throws Exception
    {
        Unmarshaller unmarshaller = JAXBContext.newInstance(Model.class).createUnmarshaller();
        // Returning false stops at the first validation event, so a conversion failure aborts with
        // an UnmarshalException. The second test expects that exception to carry the cause as its
        // linked exception.
        unmarshaller.setEventHandler(event -> false);
        return (Model) unmarshaller.unmarshal(new StringReader(xml));
    }

    private static String write(Model model)
    {
        StringWriter xml = new StringWriter();
        JAXB.marshal(model, xml);
        return xml.toString();
    }

    @Test
    public void roundTripThroughEachAdapter() throws Exception
    {
        String xml = "<model a1=\"juliet@capulet.example/balcony\" a2=\"capulet.example\" a3=\"montague.example/a@b\""
            + " a4=\"juliet@capulet.example/balcony\" a5=\"capulet.example\" a6=\"montague.example/a@b\"/>";
        Model model = read(xml);
        // a4 to a6 repeat the values of a1 to a3, so the expected string is this one doubled.
        String parts = "juliet capulet.example balcony,null capulet.example null,null montague.example a@b,";
        assertEquals(parts + parts, parts(model.a1, model.a2, model.a3, model.a4, model.a5, model.a6));
        // contains is used rather than equals because the marshalled output begins with an XML
        // declaration. The attributes must come out in field order with their text unchanged.
        assertTrue(write(model).contains(xml));
        model.a6 = null;
        // A null field is left out of the output, so a5 becomes the last attribute before the
        // element closes.
        assertTrue(write(model).contains(" a5=\"capulet.example\"/>"));
    }

    @Test
    public void valueWithNoDomainIsRefused()
    {
        // Each value has an empty domain: empty text, a node with nothing after the @, and a
        // resource on its own.
        for (String value : new String[] {"", "juliet@", "/balcony"})
        {
            UnmarshalException e = assertThrows(UnmarshalException.class, () -> read("<model a3=\"" + value + "\"/>"));
            assertTrue(e.getLinkedException().getMessage().contains("'" + value + "'"));
        }
    }
}
