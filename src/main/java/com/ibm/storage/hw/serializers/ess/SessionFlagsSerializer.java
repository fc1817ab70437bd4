/*
 * Serializer and deserializer for SessionFlags, written as a structure element that holds an
 * integer command element followed by an options element carrying a Vector. The instance
 * unmarshall creates a SessionFlags reflectively and hands it to the static unmarshall, which
 * fills it from the child elements. Both directions go through the mapping registry for the nested
 * parameters. The static Class fields act as a lazy cache shared by these methods.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.SessionFlags;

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

public class SessionFlagsSerializer implements Serializer, Deserializer {
	/**
	 * Each cached Class is loaded on first use through loadClass and reused afterwards.
	 */
	static Class parameterClass = null;
	static Class integerClass = null;
	static Class vectorClass = null;
	static Class sessionFlagsClass = null;

	public final void marshall(String inScopeEncStyle, Class javaType,
			Object src, Object context, Writer sink, NSStack nsStack,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException {
		// This scope is popped only after the closing tag, so any namespace declarations made
		// while writing this element stay confined to it.
		nsStack.pushScope();
		// generate header
		SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context,
				sink, nsStack, xjmr);
		sink.write(StringUtils.lineSeparator);

		// The cast happens after the header is already written, so a wrong src type fails partway
		// through the output.
		SessionFlags sourceObj = (SessionFlags) src;

		// The command is written unconditionally as an Integer, with no null check as there is for
		// the optional fields in the session serializer.
		xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass), new Parameter("command",
				(integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass), new Integer(sourceObj.getCommand()), inScopeEncStyle), null, sink,
				nsStack, ctx);
		sink.write(StringUtils.lineSeparator);

		// The options are written as whatever Vector getAllOptions returns, so the registry needs
		// a Vector mapping for this encoding style.
		xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass), new Parameter("options",
				(vectorClass == null ? vectorClass = loadClass("java.util.Vector") : vectorClass), sourceObj.getAllOptions(), inScopeEncStyle), null, sink, nsStack, ctx);
		sink.write(StringUtils.lineSeparator);

		// write the trailer
		sink.write("</" + context + '>');

		// and signal end
		nsStack.popScope();
	}

	public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException {
		SessionFlags target = null;
		try {
			// Like the other deserializer, a missing class produces NoClassDefFoundError, an Error
			// that this catch does not turn into IllegalArgumentException.
			target = (SessionFlags) (sessionFlagsClass == null ? (sessionFlagsClass = loadClass("com.ibm.storage.hw.common.ess.SessionFlags"))
					: sessionFlagsClass).newInstance();
		} catch (Exception ex) {
			throw new IllegalArgumentException(
					"Problem instantiating SessionFlags: " + ex.getMessage());
		}
		// Calls the static overload below, which differs only by its extra target argument.
		unmarshall(inScopeEncStyle, elementType, src, xjmr, ctx, target);
		return new Bean((sessionFlagsClass == null ? (sessionFlagsClass = loadClass("com.ibm.storage.hw.common.ess.SessionFlags"))
				: sessionFlagsClass), target);
	}

	/**
	 * Being static and taking the target lets it fill a SessionFlags that was created somewhere
	 * else.
	 */
	public static final void unmarshall(String inScopeEncStyle, QName elementType,
			Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx,
			SessionFlags target) throws IllegalArgumentException {
		Element tempEl = DOMUtils.getFirstChildElement((Element) src);

		while (tempEl != null) {
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
					RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
			Parameter param = (Parameter) paramBean.value;

			String tagName = tempEl.getTagName();
			// Only command and options are recognised; other child elements are decoded and then
			// ignored, and a repeated tag is applied again, so its last value wins.
			if (tagName.equals("command"))
				target.setCommand(((Integer) param.getValue()).intValue());
			else if (tagName.equals("options"))
				target.replaceAllOptions((Vector) param.getValue());

			tempEl = DOMUtils.getNextSiblingElement(tempEl);
		}
	}

	// loads a class by name; a missing class is reported as NoClassDefFoundError
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
