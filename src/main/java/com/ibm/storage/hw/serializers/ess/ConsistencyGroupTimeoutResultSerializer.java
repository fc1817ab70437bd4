/*
 * Converts a ConsistencyGroupTimeoutResult to and from a SOAP-encoded struct for an Apache SOAP
 * mapping registry. marshall writes an opening tag, then up to four child parameters in a fixed
 * order (return_code, timeout_value, msgKey, inserts) and then a closing tag. The two int fields
 * are always written; the two reference fields are written only when non-null. unmarshall creates
 * an empty instance reflectively, walks the child elements in document order and sends each one to
 * a setter chosen by its tag name. Both methods share static Class fields that loadClass fills
 * lazily.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ConsistencyGroupTimeoutResultSerializer 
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
        // Opens a namespace scope that the popScope at the end closes, so declarations made while
        // writing the children do not outlive this struct.
        nsStack.pushScope();
        // Generate open tag for struct element with encodingStyle attribute
        SoapEncUtils.generateStructureHeader(inScopeEncodingStyle, javaType, context, sink, nsStack,
                                             xmlJavaMappingRegistry);
        // The int return code is boxed into an Integer and declared as java.lang.Integer, so the
        // registry uses its Integer serializer. It is written even when it is zero: a return code
        // of 0 gives a return_code child holding 0.
        sink.write(StringUtils.lineSeparator);

        // Coerce source object to type we are expecting
        ConsistencyGroupTimeoutResult sourceObj = (ConsistencyGroupTimeoutResult)src;

        // Start of Bean Serializer Code
        // Serializing field: 'commandReturnCode'

        xmlJavaMappingRegistry.marshall(inScopeEncodingStyle, 
                                        (parameterClass == null)
                                         ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                                         : parameterClass, 
                                        new Parameter("return_code", 
                                                      (integerClass == null)
                                                       ? (integerClass = loadClass("java.lang.Integer"))
                                                       : integerClass, 
                                                      new java.lang.Integer(
                                                              sourceObj.getCommandReturnCode()), 
                                                      inScopeEncodingStyle), 
                                        null, sink, nsStack, ctx);
        // timeout_value follows the same path. A value such as 30 is boxed to Integer 30 and
        // always written, so a reader always sees both int children.
        sink.write(StringUtils.lineSeparator);

        // Serializing field: 'timeoutValue'

        xmlJavaMappingRegistry.marshall(inScopeEncodingStyle, 
                                        (parameterClass == null)
                                         ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                                         : parameterClass, 
                                        new Parameter("timeout_value", 
                                                      (integerClass == null)
                                                       ? (integerClass = loadClass("java.lang.Integer"))
                                                       : integerClass, 
                                                      new java.lang.Integer(
                                                              sourceObj.getTimeoutValue()), 
                                                      inScopeEncodingStyle), 
                                        null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // Serializing field: 'msgKey'

        if (sourceObj.getMsgKey() != null) {
            // msgKey is skipped when it is null. No child is then written, and on read setMsgKey
            // is not called.
            xmlJavaMappingRegistry.marshall(inScopeEncodingStyle, 
                                            (parameterClass == null)
                                             ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                                             : parameterClass, 
                                            new Parameter("msgKey", 
                                                          (stringClass == null)
                                                           ? (stringClass = loadClass("java.lang.String"))
                                                           : stringClass, 
                                                          sourceObj.getMsgKey(), 
                                                          inScopeEncodingStyle), 
                                            null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Serializing field: 'inserts'

        if (sourceObj.getInserts() != null) {
            // inserts is declared as String[], so the registry picks its array serializer. A null
            // array writes nothing, while an empty array is still passed to the registry.
            xmlJavaMappingRegistry.marshall(inScopeEncodingStyle, 
                                            (parameterClass == null)
                                             ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                                             : parameterClass, 
                                            new Parameter("inserts", 
                                                          (stringArrayClass == null)
                                                           ? (stringArrayClass = loadClass("[Ljava.lang.String;"))
                                                           : stringArrayClass, 
                                                          sourceObj.getInserts(), 
                                                          inScopeEncodingStyle), 
                                            null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Print out close tag for struct element
        sink.write("</" + context + '>');
        // The closing tag uses context as its element name, the same value given to
        // generateStructureHeader.
        nsStack.popScope();
    }

    /**
     * Cached Class objects stay null until their ternary first calls loadClass. They are static,
     * so every instance shares them.
     */
    static Class parameterClass = null;
    static Class integerClass = null;
    static Class stringClass = null;
    static Class stringArrayClass = null;
    static Class consistencyGroupTimeoutResultClass = null;

    /**
     * Tag names decide where each value goes, not element order, so the children may appear in any
     * order. Tags not listed below are decoded and then dropped.
     */
    public Bean unmarshall(String inScopeEncodingStyle, 
                           QName elementType, 
                           Node src, XMLJavaMappingRegistry xmlJavaMappingRegistry, 
                           SOAPContext ctx) throws IllegalArgumentException 
    {
        Element tempEl;
        Parameter param;
        Bean paramBean;
        ConsistencyGroupTimeoutResult target;

        try { 
            // newInstance needs an accessible no-argument constructor. Its exceptions are rethrown
            // as IllegalArgumentException with the original message. A NoClassDefFoundError from
            // loadClass is an Error and passes through this catch.
            target = (ConsistencyGroupTimeoutResult)
                          ((consistencyGroupTimeoutResultClass == null)
                           ? (consistencyGroupTimeoutResultClass = loadClass("com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult"))
                           : consistencyGroupTimeoutResultClass).newInstance();
        }
        catch (Exception ex) {
            throw new IllegalArgumentException("Problem instantiating ConsistencyGroupTimeoutResult: " +
                                               ex.getMessage());
        }
        // Deserialize each child element by its tag name

        // Get first element child of 'src'
        tempEl = DOMUtils.getFirstChildElement((Element)src);

        // While there are elements
        while (tempEl != null) {
            // Every child is decoded as a generic Parameter element before the tag check, so the
            // registry must be able to decode each child, even an unknown one.
            paramBean = xmlJavaMappingRegistry.unmarshall(inScopeEncodingStyle, 
                                                                RPCConstants.Q_ELEM_PARAMETER, 
                                                                tempEl, ctx);
            param = (Parameter)paramBean.value;

            String tagName = tempEl.getTagName();
            if (tagName.equals("return_code")) {
                // Both int branches expect the decoded value to be a non-null Integer. A
                // return_code child holding 7 unboxes to 7, while a value decoded as another type
                // fails the cast with ClassCastException. If either int element is missing, its
                // setter is not called and the field keeps the constructor's value.
                target.setCommandReturnCode(
                          ((java.lang.Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("timeout_value")) {
                target.setTimeoutValue(
                          ((java.lang.Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("msgKey")) {
                // The tag test uses the qualified name from getTagName, so a prefixed "p:msgKey"
                // does not match. A repeated tag overwrites the earlier value.
                target.setMsgKey(
                          (java.lang.String)param.getValue());
            }
            else if (tagName.equals("inserts")) {
                target.setInserts(
                          (java.lang.String[])param.getValue());
            }
            // The loop ends when getNextSiblingElement returns null; text and other non-element
            // nodes between children are never passed to the registry.
            tempEl = DOMUtils.getNextSiblingElement(tempEl);
        }

        // The Bean carries the concrete result class together with the filled instance, so callers
        // can check the type without inspecting the value.
        return new Bean((consistencyGroupTimeoutResultClass == null)
                   ? (consistencyGroupTimeoutResultClass = loadClass("com.ibm.storage.hw.results.ess.ConsistencyGroupTimeoutResult"))
                   : consistencyGroupTimeoutResultClass, target);
    }

    /** Load a class, throwing a NoClassDefFoundError exception if not found */
    static Class loadClass(String className) {
        try {
            // Class.forName resolves the name through the class loader that loaded this
            // serializer.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets the ternary expressions call
            // loadClass without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
