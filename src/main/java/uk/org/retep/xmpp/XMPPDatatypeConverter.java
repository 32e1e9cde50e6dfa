/*
 * Splits JID text into node, domain and resource, and prints a JID back through its toString. Text
 * whose domain is empty is refused.
 */
package uk.org.retep.xmpp;

/**
 * Converts a JID to and from its string form, node@domain/resource.
 */
public class XMPPDatatypeConverter
{
    public static JID parseJID(String value)
    {
        // The first slash is found before any @ is searched for. So in montague.example/a@b the @
        // stays inside resource a@b, and the node is null.
        int slash = value.indexOf('/');
        String bare = slash < 0 ? value : value.substring(0, slash);
        int at = bare.indexOf('@');
        String domain = bare.substring(at + 1);
        if (domain.isEmpty())
        {
            throw new IllegalArgumentException("JID has no domain: '" + value + "'");
        }
        return new JID(at < 0 ? null : bare.substring(0, at), domain, slash < 0 ? null : value.substring(slash + 1));
    }

    public static String printJID(JID value)
    {
        return value == null ? null : value.toString();
    }
}
