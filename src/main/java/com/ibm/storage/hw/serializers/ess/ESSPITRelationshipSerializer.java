/*
 * Converts an ESSPITRelationship to and from SOAP-encoded XML by wrapping the shared
 * RelationshipSerializer helpers. marshall writes the structure's opening tag, lets
 * RelationshipSerializer.marshall write the body, and then writes the closing tag. unmarshall
 * creates an empty instance and hands it to RelationshipSerializer.unmarshall to be filled from
 * src.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSPITRelationship;
import com.ibm.storage.hw.serializers.RelationshipSerializer;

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

/**
 * 
 * ESSPITRelationshipSerializer is used to serialize a 
 * com.ibm.storage.hw.common.ess.ESSPITRelationship object to its equivalent 
 * XML or deserialize an XML to a com.ibm.storage.hw.common.ess.
 * ESSPITRelationship object.
 */
public class ESSPITRelationshipSerializer implements Serializer,
        Deserializer {
    public ESSPITRelationshipSerializer() {
    }

    /**
     * The scope and opening tag come before the delegated body, and the closing tag and popScope
     * come after it, so the helper's output lands inside this element.
     */
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
            Object context, Writer sink, NSStack nsStack,
            XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType,
                context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        RelationshipSerializer.marshall(inScopeEncStyle, javaType, src,
                context, sink, nsStack, xjmr, ctx);

        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType,
            Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {
        ESSPITRelationship target;
        try {
            // The instance is created here and passed as target to the helper, and that same
            // object is then returned in the Bean. A missing or inaccessible no-argument
            // constructor surfaces as IllegalArgumentException.
            target = (ESSPITRelationship) (essPitRelationshipClass == null ? (essPitRelationshipClass = loadClass("com.ibm.storage.hw.common.ess.ESSPITRelationship"))
                    : essPitRelationshipClass).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating ServerMappingResult: "
                            + ex.getMessage());
        }

        RelationshipSerializer.unmarshall(inScopeEncStyle, elementType, src,
                xjmr, ctx, target);

        return new Bean(essPitRelationshipClass == null ? (essPitRelationshipClass = loadClass("com.ibm.storage.hw.common.ess.ESSPITRelationship"))
                : essPitRelationshipClass, target);
    }

    /**
     * Filled by loadClass on first use, then reused by later calls.
     */
    static Class essPitRelationshipClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need not
     * declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
