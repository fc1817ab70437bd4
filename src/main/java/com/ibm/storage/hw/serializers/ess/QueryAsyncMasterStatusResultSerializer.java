/*
 * Converts a QueryAsyncMasterStatusResult to and from a SOAP-encoded structure through the Apache
 * SOAP mapping registry. marshall writes the opening struct tag, then writes one child element per
 * field, and finally closes the tag. Each field is wrapped in a named Parameter and handed back to
 * the registry. unmarshall walks the child elements, decodes each one as a Parameter through the
 * same registry, and passes its value to the setter chosen by tag name. The tag names in both
 * directions must match, or a field is lost on a round trip. Both directions fill and reuse six
 * static Class fields through classForName.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.results.ess.QueryAsyncMasterStatusResult;
import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;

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
 * The same class serves as both Serializer and Deserializer and keeps no instance state, so one
 * instance can handle every call.
 */
public class QueryAsyncMasterStatusResultSerializer
    implements Serializer, Deserializer {

    public void marshall(String inScopeEncStyle,
                         Class javaType, Object src, Object context,
                         Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr,
                         SOAPContext ctx)
        throws IllegalArgumentException, IOException {
        // The scope pushed here is popped only after the closing tag, so namespace declarations
        // made while writing the header and the children stay local to this struct.
        nsStack.pushScope();
        // Writes the opening element named by context for javaType; the closing tag written at the
        // end reuses the same context name.
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType,
                                             context, sink, nsStack, xjmr);
        sink.write(StringUtils.lineSeparator);

        // The cast assumes the registry routes only QueryAsyncMasterStatusResult objects here; any
        // other type fails with ClassCastException after the header has already been written.
        QueryAsyncMasterStatusResult sourceObj =
            (QueryAsyncMasterStatusResult) src;

        // serialize the response message key
        if (sourceObj.getMsgKey() != null) {
            // The Parameter name becomes the element tag, and its declared class lets the registry
            // pick the value serializer; each ternary fills the cached Class on first use and
            // reuses it afterwards.
            xjmr.marshall(inScopeEncStyle,
                          (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("msgKey", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, sourceObj.getMsgKey(), inScopeEncStyle),
                          null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // serialize the response message inserts
        if (sourceObj.getInserts() != null) {
            // The declared type is the JVM binary name of String[], so the value is encoded as a
            // string array; a null array is skipped and keeps its default when read back.
            xjmr.marshall(inScopeEncStyle,
                          (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("inserts", (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, sourceObj.getInserts(), inScopeEncStyle),
                          null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Primitive fields are boxed and always written, unlike the null-checked object fields;
        // for example, session number 3 becomes a session_number element that unmarshall turns
        // back into 3 via intValue.
        xjmr.marshall(inScopeEncStyle,
                      (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                      new Parameter("session_number", (integerClass == null) ? (integerClass = classForName("java.lang.Integer")) : integerClass, new Integer(sourceObj.getSessionNumber()), inScopeEncStyle),
                      null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // serialize the master name
        if (sourceObj.getMasterEssName() != null) {
            xjmr.marshall(inScopeEncStyle,
                          (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("ess_name", (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, sourceObj.getMasterEssName(), inScopeEncStyle),
                          null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // serialize the LSS
        xjmr.marshall(inScopeEncStyle,
                      (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                      new Parameter("lss", (integerClass == null) ? (integerClass = classForName("java.lang.Integer")) : integerClass, new Integer(sourceObj.getMasterLss()), inScopeEncStyle),
                      null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // serialize the SSID
        xjmr.marshall(inScopeEncStyle,
                      (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                      new Parameter("ssid", (integerClass == null) ? (integerClass = classForName("java.lang.Integer")) : integerClass, new Integer(sourceObj.getMasterSsid()), inScopeEncStyle),
                      null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // serialize the query interval
        xjmr.marshall(inScopeEncStyle,
                      (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                      new Parameter("query_interval", (integerClass == null) ? (integerClass = classForName("java.lang.Integer")) : integerClass, new Integer(sourceObj.getQueryTimeIntervalSecs()), inScopeEncStyle),
                      null, sink, nsStack, ctx);
        sink.write(StringUtils.lineSeparator);

        // now serialize the current result
        if (sourceObj.getCurrentResult() != null) {
            // The nested status is handed to whatever serializer the registry maps to
            // QueryAsyncPPRCStatusResult, so encoding it depends on that mapping.
            xjmr.marshall(inScopeEncStyle,
                          (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("current_result", (queryAsyncPPRCStatusResultClass == null) ? (queryAsyncPPRCStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult")) : queryAsyncPPRCStatusResultClass, sourceObj.getCurrentResult(), inScopeEncStyle),
                          null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // now serialize the previous result
       if (sourceObj.getPreviousResult() != null) {
            // Uses the same declared type as current_result, so only the tag name tells the two
            // results apart when reading back.
            xjmr.marshall(inScopeEncStyle,
                          (parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter")) : parameterClass,
                          new Parameter("previous_result", (queryAsyncPPRCStatusResultClass == null) ? (queryAsyncPPRCStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult")) : queryAsyncPPRCStatusResultClass, sourceObj.getPreviousResult(), inScopeEncStyle),
                          null, sink, nsStack, ctx);
            sink.write(StringUtils.lineSeparator);
        }


        // Closes the element opened by generateStructureHeader, so context must be the same name
        // used for the header.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }


    /**
     * Builds an empty result, then fills only the fields whose tags appear among the children of
     * src, and returns the result wrapped in a Bean with its class.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr,
                           SOAPContext ctx)
        throws IllegalArgumentException {
        QueryAsyncMasterStatusResult target = null;

        try {
            // Needs an accessible no-argument constructor; instantiation failures become
            // IllegalArgumentException, but a failed class lookup in classForName is an Error and
            // passes through uncaught.
            target = (QueryAsyncMasterStatusResult) ((queryAsyncMasterStatusResultClass == null) ? (queryAsyncMasterStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncMasterStatusResult")) : queryAsyncMasterStatusResultClass).newInstance();
        } catch (Exception ex) {
            throw new IllegalArgumentException(
                    "Problem instantiating QueryAsyncMasterStatusResult: " +
                    ex.getMessage());
        }

        // Children are matched by tag name, so their order does not matter; a repeated tag
        // overwrites the earlier value, and a missing one leaves that field as the new instance
        // set it.
        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src);
                tempEl != null;
                tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
            // Every child is decoded before its tag is checked, so even an unrecognised element
            // must be decodable by the registry.
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
                                                    RPCConstants.Q_ELEM_PARAMETER,
                                                    tempEl,
                                                    ctx);
            Parameter param = (Parameter) paramBean.value;
            String tagName = tempEl.getTagName();

            // Tag names that match no branch fall through and are ignored.
            if (tagName.equals("msgKey")) {
                target.setMsgKey((String) param.getValue());
            }
            else if (tagName.equals("inserts")) {
                target.setInserts((String[]) param.getValue());
            }
            else if (tagName.equals("session_number")) {
                // The numeric fields are unboxed from the Integer that the registry decoded,
                // mirroring how marshall boxed them.
                target.setSessionNumber(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("ess_name")){
                target.setMasterEssName((String) param.getValue());
            }
            else if (tagName.equals("lss")){
                target.setMasterLss(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("ssid")){
                target.setMasterSsid(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("query_interval")){
                target.setQueryTimeIntervalSecs(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("current_result")) {
                target.setCurrentResult((QueryAsyncPPRCStatusResult) param.getValue());
            }
            else if (tagName.equals("previous_result")) {
                target.setPreviousResult((QueryAsyncPPRCStatusResult) param.getValue());
            }
        }

        // The Bean pairs the value with its class so the caller can handle it as a
        // QueryAsyncMasterStatusResult.
        return new Bean((queryAsyncMasterStatusResultClass == null) ? (queryAsyncMasterStatusResultClass = classForName("com.ibm.storage.hw.results.ess.QueryAsyncMasterStatusResult")) : queryAsyncMasterStatusResultClass, target);
    }

    /**
     * Cached Class objects stay null until first needed, and both marshall and unmarshall fill and
     * reuse them.
     */
    static Class parameterClass, stringClass, stringArrayClass,
        integerClass, queryAsyncPPRCStatusResultClass,
        queryAsyncMasterStatusResultClass;

    /**
     * Lets lookups sit inside the ternary expressions by turning the checked
     * ClassNotFoundException into an unchecked NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }

        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
