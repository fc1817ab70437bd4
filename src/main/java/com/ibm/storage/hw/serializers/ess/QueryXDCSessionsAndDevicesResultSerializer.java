/*
 * Serializer and deserializer for QueryXDCSessionsAndDevicesResult, which adds no fields of its
 * own beyond those handled by QuerySessionResultSerializer. marshall wraps the shared field
 * elements in a structure header and a matching closing tag, inside its own namespace scope.
 * unmarshall creates the result reflectively and then lets the shared helper fill it from the
 * child elements.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult;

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

public final class QueryXDCSessionsAndDevicesResultSerializer implements
		Serializer, Deserializer {
	/**
	 * Lazily cached Class; it is set on the first unmarshall and reused by the Bean constructed at
	 * the end.
	 */
	static Class queryXDCSessionsAndDevicesResultClass = null;

	public void marshall(String inScopeEncStyle, Class javaType, Object src,
			Object context, Writer sink, NSStack nsStack,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException {
		// establish the scope for this reference
		nsStack.pushScope();

		// generate header
		SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context,
				sink, nsStack, xjmr);

		// marshall parent fields
		sink.write(StringUtils.lineSeparator);
		// All field elements come from the shared helper; the header and trailer around them are
		// written here.
		QuerySessionResultSerializer.marshall(inScopeEncStyle, javaType, src,
				context, sink, nsStack, xjmr, ctx);

		// write the trailer
		sink.write("</" + context + '>');

		// and signal end
		nsStack.popScope();
	}

	public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException {
		QueryXDCSessionsAndDevicesResult target = null;
		try {
			// newInstance needs an accessible no-argument constructor. Its failures become
			// IllegalArgumentException, but a missing class raises NoClassDefFoundError from
			// loadClass, which is an Error and escapes this catch.
			target = (QueryXDCSessionsAndDevicesResult) (queryXDCSessionsAndDevicesResultClass == null ? (queryXDCSessionsAndDevicesResultClass = loadClass("com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult"))
					: queryXDCSessionsAndDevicesResultClass).newInstance();
		} catch (Exception ex) {
			throw new IllegalArgumentException(
					"Problem instantiating QueryXDCSessionsAndDevicesResult: "
							+ ex.getMessage());
		}
		QuerySessionResultSerializer.unmarshall(inScopeEncStyle, elementType,
				src, xjmr, ctx, target);
		// By this point the cache is already set by the creation step above, so the Bean reuses it
		// without loading again.
		return new Bean((queryXDCSessionsAndDevicesResultClass == null ? (queryXDCSessionsAndDevicesResultClass = loadClass("com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult"))
				: queryXDCSessionsAndDevicesResultClass), target);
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
