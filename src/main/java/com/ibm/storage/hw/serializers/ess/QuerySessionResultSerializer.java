/*
 * Converts the shared fields of a query-session result to and from SOAP parameter elements, for
 * use inside a structure element that the caller opens and closes. marshall writes a return code
 * element unconditionally, then bitmap_stream, msgKey and inserts elements only when those values
 * are non-null. unmarshall walks the child elements of a structure and copies each recognised one
 * into a result object that the caller has already created. The static Class fields are a lazy
 * cache shared by both paths and filled through loadClass.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.results.ess.QuerySessionResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds no instance state; QueryXDCSessionsAndDevicesResultSerializer calls both static methods to
 * handle the fields it shares with this result.
 */
final class QuerySessionResultSerializer {
	/**
	 * Each field stays null until the first call that needs that type, which loads it through
	 * loadClass; later calls reuse the cached Class.
	 */
	static Class parameterClass = null;
	static Class integerClass = null;
	static Class intArrayClass = null;
	static Class stringClass = null;
	static Class stringArrayClass = null;

	public static void marshall(String inScopeEncStyle, Class javaType,
			Object src, Object context, Writer sink, NSStack nsStack,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException {
		// A src that is not a QuerySessionResult fails here with ClassCastException before
		// anything is written.
		QuerySessionResult sourceObj = (QuerySessionResult) src;

		// The int return code is boxed as an Integer, so a code of 0 still produces a return_code
		// element.
		xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass), new Parameter(
				"return_code", (integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass), new Integer(sourceObj
						.getCommandReturnCode()), inScopeEncStyle), null, sink,
				nsStack, ctx);
		// A line separator follows every element written, giving one element per line.
		sink.write(StringUtils.lineSeparator);
		// A null value writes no element, so on reading the matching setter is never called and
		// the target keeps its own default.
		if (sourceObj.getBitmapStream() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("bitmap_stream", (intArrayClass == null ? (intArrayClass = loadClass("[I")) : intArrayClass),
							sourceObj.getBitmapStream(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		if (sourceObj.getMsgKey() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("msgKey", (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass), sourceObj
							.getMsgKey(), inScopeEncStyle), null, sink,
					nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		if (sourceObj.getInserts() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("inserts", (stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass),
							sourceObj.getInserts(), inScopeEncStyle), null,
					sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
	}

	/**
	 * Fills a target supplied by the caller rather than creating one, so a caller can pass an
	 * instance of its own result type.
	 */
	public static void unmarshall(String inScopeEncStyle, QName elementType,
			Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx, QuerySessionResult target)
			throws IllegalArgumentException {
		// src must be a DOM Element, because the cast here throws for any other node type.
		Element tempEl = DOMUtils.getFirstChildElement((Element) src);

		while (tempEl != null) {
			// Every child is decoded as a generic Parameter through the registry, so the Java type
			// of its value depends on the registered deserializer for that element.
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
					RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
			Parameter param = (Parameter) paramBean.value;

			// Tags not listed below are still decoded but then dropped; if a tag repeats, the
			// setter runs again and the last value wins.
			String tagName = tempEl.getTagName();
			if (tagName.equals("return_code"))
				target.setCommandReturnCode(((Integer) param.getValue())
						.intValue());
			else if (tagName.equals("bitmap_stream"))
				target.setBitmapStream((int[]) param.getValue());
			else if (tagName.equals("msgKey"))
				target.setMsgKey((String) param.getValue());
			else if (tagName.equals("inserts"))
				target.setInserts((String[]) param.getValue());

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
