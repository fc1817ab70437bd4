package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.HWCmdResult;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;

/**
 * Serializes the fields every HWCmdResult has (msgKey and inserts) for the
 * result serializers of this package.
 */
final class HWCmdResultSerializer {
	static Class parameterClass = null;
	static Class stringClass = null;
	static Class stringArrayClass = null;

	/**
	 * Writes the message key and inserts of the result, where set.
	 */
	static void marshall(String inScopeEncStyle, HWCmdResult sourceObj, Writer sink,
			NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException {
		if (sourceObj.getMsgKey() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("msgKey", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
							sourceObj.getMsgKey(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		if (sourceObj.getInserts() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("inserts", (stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass),
							sourceObj.getInserts(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
	}

	/**
	 * Sets the message key or the inserts of the result from one child element.
	 *
	 * @return true when the tag was msgKey or inserts
	 */
	static boolean unmarshall(String tagName, Parameter param, HWCmdResult target) {
		if (tagName.equals("msgKey"))
			target.setMsgKey((String) param.getValue());
		else if (tagName.equals("inserts"))
			target.setInserts((String[]) param.getValue());
		else
			return false;
		return true;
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
