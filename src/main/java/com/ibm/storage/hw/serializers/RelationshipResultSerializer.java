/*
 * Plugs RelationshipResult into the result template: its only own field is the relationships
 * Vector, written and read under the tag relationships.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.HWCmdResult;
import com.ibm.storage.hw.results.RelationshipResult;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;

/**
 * Serializes a RelationshipResult to its XML and back: the relationships, each as its own type, msgKey and inserts.
 */
public class RelationshipResultSerializer extends HWCmdResultSerializer {

    /**
     * Lazily filled caches for Vector and RelationshipResult, used by the methods below.
     */
    static Class vectorClass = null;
    static Class resultClass = null;

    protected Class resultClass() {
        return (resultClass == null) ? (resultClass = loadClass("com.ibm.storage.hw.results.RelationshipResult")) : resultClass;
    }

    protected void marshallFields(String inScopeEncStyle, HWCmdResult src, Writer sink,
                                  NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IOException
    {
        // A null Vector is omitted by marshallParameter, so a result read back then has no
        // relationships set.
        marshallParameter("relationships", (vectorClass == null) ? (vectorClass = loadClass("java.util.Vector")) : vectorClass,
                          ((RelationshipResult) src).getRelationships(), inScopeEncStyle, sink, nsStack, xjmr, ctx);
    }

    protected void unmarshallField(String tagName, Parameter param, HWCmdResult target) {
        // Any tag other than relationships is ignored here; the value is cast to Vector.
        if (tagName.equals("relationships"))
            ((RelationshipResult) target).setRelationships((Vector) param.getValue());
    }
}
