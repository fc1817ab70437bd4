/*
 * Converts PPRCFlags objects to and from SOAP-encoded XML for the Apache SOAP mapping registry.
 * marshall writes a structure element with two child parameters, command as an Integer and options
 * as a Vector, each encoded by the registry. unmarshall walks an incoming structure's child
 * elements, decodes each as a Parameter, and copies command and options onto a fresh instance. The
 * static Class fields are shared by all instances and filled on first use through loadClass.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.CopyTypeFlags;
import com.ibm.storage.hw.common.ess.PPRCFlags;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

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
 * Serializer/deserializer for a PPRCFlags flags object.
 */
public final class PPRCFlagsSerializer
    implements Serializer, Deserializer
{
    // Class objects, loaded lazily on first use.
    static Class parameterClass = null;
    static Class integerClass = null;
    static Class vectorClass = null;
    /**
     * This field creates the target in unmarshall and also types the returned Bean. The Bean
     * therefore reports the concrete PPRCFlags class rather than the declared CopyTypeFlags type.
     */
    static Class pprcFlagsClass = null;

    // Thread-safe construction, no state.

    public PPRCFlagsSerializer() {
    }

    /**
     * Performs custom marshalling of a PPRCFlags object.
     */
    public void marshall(String inScopeEncStyle,
			 Class javaType,
			 Object src,
			 Object context,
			 Writer sink,
			 NSStack nsStack,
			 XMLJavaMappingRegistry xjmr,
			 SOAPContext ctx) throws IllegalArgumentException, IOException {
        // Push new namespace scope.
        nsStack.pushScope();

        // Open tag for our PPRCFlags object, marshall its contents, then close the tag.
        SoapEncUtils.generateStructureHeader (inScopeEncStyle,
					      javaType,
					      context,
					      sink,
					      nsStack,
					      xjmr);
	sink.write(StringUtils.lineSeparator);

	PPRCFlags sourceObj = (PPRCFlags)src;

	// Each value goes out as a named Parameter, command here and options below, and those names
	// are the tags unmarshall matches on. The getCommand result is wrapped in an Integer so the
	// registry can pick a serializer for that type.
	xjmr.marshall(inScopeEncStyle,
		      (parameterClass == null ?
		       (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
		      new Parameter("command", (integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass), new Integer(sourceObj.getCommand()), inScopeEncStyle),
		      null,
		      sink,
		      nsStack,
		      ctx);
	sink.write(StringUtils.lineSeparator);

	xjmr.marshall(inScopeEncStyle,
		      (parameterClass == null ?
		       (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
		      new Parameter("options", (vectorClass == null ? (vectorClass = loadClass("java.util.Vector")) : vectorClass), sourceObj.getAllOptions(), inScopeEncStyle),
		      null,
		      sink,
		      nsStack,
		      ctx);
	sink.write(StringUtils.lineSeparator);

        // Closes the element with context's string form, which has to be the name
        // generateStructureHeader opened with.
        sink.write("</" + context + '>');

        // Pop the namespace scope.
        nsStack.popScope();
    }

    /**
     * Performs the custom unmarshalling of a PPRCFlags object.
     */
    public org.apache.soap.util.Bean
    unmarshall(String inScopeEncStyle,
	       QName elementType,
	       Node src,
	       XMLJavaMappingRegistry xjmr,
	       SOAPContext ctx) 
	throws IllegalArgumentException {
	CopyTypeFlags target = null;
	try {
	    // The target comes from the no-argument constructor, so any field absent from the XML
	    // keeps whatever that constructor leaves.
	    target = (CopyTypeFlags)(pprcFlagsClass == null ?
		     (pprcFlagsClass = loadClass("com.ibm.storage.hw.common.ess.PPRCFlags")) :
		      pprcFlagsClass).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Problem instantiating PPRCFlags: " + e.getMessage());
        }

	// Go through all the contained Parameters; unrecognized elements are ignored.
        for (Element tempEl = DOMUtils.getFirstChildElement ((Element)src);
             tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement (tempEl)) {
            // Every child, whatever its tag, is decoded by the registry as a Parameter before its
            // tag is checked. Decoding errors from elements that would be ignored therefore still
            // propagate.
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
                                               RPCConstants.Q_ELEM_PARAMETER,
                                               tempEl, ctx);
	    Parameter param =  (Parameter)paramBean.value;
	    // Compares the full DOM tag name, so a prefixed name such as ns:command matches neither
	    // branch and is skipped. A repeated tag calls the setter again, in document order.
	    String tagName = tempEl.getTagName();

	    if (tagName.equals("command")) {
		// These casts throw an uncaught ClassCastException when the decoded value is not an
		// Integer or a Vector.
		target.setCommand((Integer)param.getValue());
	    } else if (tagName.equals("options")) {
		target.replaceAllOptions((Vector)param.getValue());
	    }
	}

	return new Bean(pprcFlagsClass == null ?
		       (pprcFlagsClass = loadClass("com.ibm.storage.hw.common.ess.PPRCFlags")) :
		       pprcFlagsClass, target);
    }
    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError so the lookups fit inside
     * expressions. Being an Error, it escapes the catch around newInstance.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
