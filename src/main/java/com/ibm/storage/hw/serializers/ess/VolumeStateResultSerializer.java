/*
 * Converts VolumeStateResult objects to and from SOAP-encoded XML structures through an Apache
 * SOAP mapping registry. marshall writes a structure header, then one child element for each
 * non-null property, delegating each to the registry as a Parameter, and finally closes the
 * element named by context. unmarshall creates an empty instance and fills it from child elements
 * matched by tag name, so the element names used by the two methods must stay identical. The
 * static Class fields are filled lazily through loadClass and then reused.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.results.ess.VolumeStateResult;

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

/**
 * responsible for turning a VolumeStateResult class into XML and
 * for the deserialisation.
 */
public final class VolumeStateResultSerializer implements Serializer,
        Deserializer {
    /**
     * Cached Class objects shared by every instance; each starts null and is resolved by loadClass
     * the first time a ternary below finds it unset.
     */
    static Class volumeStateResultClass;
    static Class parameterClass;
    static Class stringClass;
    static Class stringArrayClass;
    static Class volumeStateResultArrayClass;

    public void marshall(String inScopeEncStyle, Class javaType, Object src,
            Object context, Writer sink, NSStack nsStack,
            XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException, IOException {
        // Paired with popScope at the end, so namespace declarations made while writing this
        // structure stay local to it and do not carry over to sibling elements.
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle,
                volumeStateResultClass == null ? (volumeStateResultClass = loadClass("com.ibm.storage.hw.results.ess.VolumeStateResult"))
                        : volumeStateResultClass, context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        VolumeStateResult sourceObj = (VolumeStateResult) src;

        // A null property writes no element at all, and unmarshall then simply never calls the
        // matching setter.
        if (sourceObj.getMsgKey() != null) {
            xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                    : parameterClass, new Parameter("msgKey",
                    stringClass == null ? (stringClass = loadClass("java.lang.String"))
                            : stringClass, sourceObj.getMsgKey(), inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getInserts() != null) {
            xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                    : parameterClass, new Parameter("inserts",
                    stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;"))
                            : stringArrayClass, sourceObj.getInserts(),
                    inScopeEncStyle), null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Passes the array's runtime class rather than a cached one, so the registry chooses the
        // serializer for the actual array type; unmarshall casts this value back to
        // ESSVolumeIdentification[].
        if (sourceObj.getTheVolumes() != null) {
            xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                    : parameterClass, new Parameter("volume_states",
                    sourceObj.getTheVolumes().getClass(), sourceObj
                            .getTheVolumes(), inScopeEncStyle), null, sink,
                    nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getTheResults() != null) {
            // Elements are themselves VolumeStateResult objects, so marshalling can recurse into
            // this serializer once for each nested result.
            xjmr.marshall(inScopeEncStyle, parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                    : parameterClass, new Parameter("volume_return_codes",
                    volumeStateResultArrayClass == null ? (volumeStateResultArrayClass = loadClass("[Lcom.ibm.storage.hw.results.ess.VolumeStateResult;"))
                            : volumeStateResultArrayClass,
                    sourceObj.getTheResults(), inScopeEncStyle), null, sink,
                    nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Closing tag is built from context, which must be the same element name the structure
        // header opened with.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
            XMLJavaMappingRegistry xjmr, SOAPContext ctx)
            throws IllegalArgumentException {

        VolumeStateResult target;
        try {
            // Needs an accessible no-argument constructor; any failure, including a missing class,
            // is rethrown as IllegalArgumentException carrying only the cause's message.
            target = (VolumeStateResult) (volumeStateResultClass == null ? (volumeStateResultClass = loadClass("com.ibm.storage.hw.results.ess.VolumeStateResult"))
                    : volumeStateResultClass).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating VolumeStateResult: "
                            + ex.getMessage());
        }

        // iterate over all the child elements to set the properties
        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils
                .getNextSiblingElement(tempEl)) {
            // Each child is decoded generically as a parameter and returned as an Object, so the
            // casts below throw ClassCastException if the encoded type does not match the
            // property.
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
                    RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;
            String tagName = tempEl.getTagName();

            // Tags that match none of the four names are ignored, and a repeated tag overwrites
            // the value set earlier, so the last occurrence wins.
            if (tagName.equals("msgKey")) {
                target.setMsgKey((String) param.getValue());
            } else if (tagName.equals("inserts")) {
                target.setInserts((String[]) param.getValue());
            } else if (tagName.equals("volume_states")) {
                target
                        .setTheVolumes((ESSVolumeIdentification[]) param
                                .getValue());
            } else if (tagName.equals("volume_return_codes")) {
                target
                        .setTheResults((VolumeStateResult[]) param.getValue());
            }
        }

        // Returns the instance paired with its class, as the Deserializer contract expects.
        return new Bean(volumeStateResultClass == null ? (volumeStateResultClass = loadClass("com.ibm.storage.hw.results.ess.VolumeStateResult"))
                : volumeStateResultClass, target);
    }


    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the lazy lookups
     * inside expressions need no try blocks.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
