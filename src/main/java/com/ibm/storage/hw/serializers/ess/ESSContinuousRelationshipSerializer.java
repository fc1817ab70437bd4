/*
 * Converts ESSContinuousRelationship objects to and from SOAP-encoded XML structs. Marshalling
 * writes the struct's open tag, lets RelationshipSerializer write the fields and then closes the
 * tag. Unmarshalling creates an empty instance by reflection, lets RelationshipSerializer fill it
 * from the DOM node and returns it wrapped in a Bean.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSContinuousRelationship;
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

public final class ESSContinuousRelationshipSerializer 
    implements Serializer, Deserializer {

    public void marshall(String inScopeEncodingStyle, 
                         Class javaType, 
                         Object src, 
                         Object context,
                         Writer sink, 
                         NSStack nsStack,
                         XMLJavaMappingRegistry xmlJavaMappingRegistry, 
                         SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // Paired with popScope below, so namespace declarations made while writing this element
        // are dropped once it closes.
        nsStack.pushScope();
        // Generate open tag for struct element with encodingStyle attribute
        SoapEncUtils.generateStructureHeader(inScopeEncodingStyle, javaType, context, sink, nsStack,
                                             xmlJavaMappingRegistry);
        sink.write(StringUtils.lineSeparator);

        // Start of Bean Serializer Code
        RelationshipSerializer.marshall(inScopeEncodingStyle, javaType,src,context,sink,nsStack,xmlJavaMappingRegistry,ctx);

        // Print out close tag for struct element
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    /**
     * Null until the first unmarshall loads the class, then reused; being static, it is shared by
     * every instance.
     */
    static Class essContinuousRelationshipClass = null;

    public Bean unmarshall(String inScopeEncodingStyle, 
                           QName elementType, 
                           Node src, XMLJavaMappingRegistry xmlJavaMappingRegistry, 
                           SOAPContext ctx) throws IllegalArgumentException 
    {
        ESSContinuousRelationship target;

        try { 
            // Needs a public no-argument constructor, since newInstance builds the empty target
            // that RelationshipSerializer then fills.
            target = (ESSContinuousRelationship)
                          ((essContinuousRelationshipClass == null)
                           ? (essContinuousRelationshipClass = loadClass("com.ibm.storage.hw.common.ess.ESSContinuousRelationship"))
                           : essContinuousRelationshipClass).newInstance();
        }
        catch (Exception ex) {
            // Any reflection failure becomes an IllegalArgumentException carrying only the
            // original message.
            throw new IllegalArgumentException("Problem instantiating ESSContinuousRelationship: " +
                                               ex.getMessage());
        }
        RelationshipSerializer.unmarshall(inScopeEncodingStyle, elementType,src,xmlJavaMappingRegistry,ctx,target);

        // By this point the instantiation step has already set the field, so the cached class is
        // used.
        return new Bean((essContinuousRelationshipClass == null)
                   ? (essContinuousRelationshipClass = loadClass("com.ibm.storage.hw.common.ess.ESSContinuousRelationship"))
                   : essContinuousRelationshipClass, target);
    }

    /** Load a class, throwing a NoClassDefFoundError exception if not found */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrowing as an Error lets it pass the catch of Exception in unmarshall rather than
            // becoming an IllegalArgumentException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
