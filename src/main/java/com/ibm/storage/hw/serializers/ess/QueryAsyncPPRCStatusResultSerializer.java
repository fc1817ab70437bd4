/*
 * Converts QueryAsyncPPRCStatusResult objects to and from SOAP-encoded XML. marshall writes a
 * struct header, hands the body to QuerySessionResultSerializer, then closes the element.
 * unmarshall builds an empty result by reflection and lets the same helper fill it from the DOM
 * node. The result Class is resolved lazily and cached in a static field.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Node;

final public class QueryAsyncPPRCStatusResultSerializer
    implements Serializer, Deserializer {
    /**
     * Null until unmarshall first resolves it; later calls reuse the cached Class.
     */
    static Class queryAsyncPPRCStatusResultClass;

    public void marshall(String inScopeEncStyle,
                         Class javaType, Object src, Object context,
                         Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr,
                         SOAPContext ctx)
        throws IllegalArgumentException, IOException {
        // The scope is popped only after the closing tag, so namespace declarations made for this
        // element stay local to it.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType,
                                             context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        // Serialize the superclass (QuerySessionResult)
        QuerySessionResultSerializer.marshall(inScopeEncStyle, javaType, src, context, sink, nsStack, xjmr, ctx);

        // The closing tag takes its name from context, the same value the header used for the
        // opening tag.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }


    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr,
                           SOAPContext ctx)
        throws IllegalArgumentException {
        QueryAsyncPPRCStatusResult target = null;

        try {
            // A NoClassDefFoundError from classForName is an Error, so it escapes the catch below;
            // only instantiation failures become IllegalArgumentException.
            target = (QueryAsyncPPRCStatusResult) ((queryAsyncPPRCStatusResultClass == null) ? (queryAsyncPPRCStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult")) : queryAsyncPPRCStatusResultClass).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating QueryAsyncPPRCStatusResult: " +
                    ex.getMessage());
        }

        // Deserialize the superclass (QuerySessionResult)
        QuerySessionResultSerializer.unmarshall(inScopeEncStyle, elementType, src, xjmr, ctx, target);

        // The Bean pairs the cached class with the filled instance.
        return new Bean((queryAsyncPPRCStatusResultClass == null) ? (queryAsyncPPRCStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult")) : queryAsyncPPRCStatusResultClass, target);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }

        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
