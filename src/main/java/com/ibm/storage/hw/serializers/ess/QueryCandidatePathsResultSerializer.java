/*
 * Converts a QueryCandidatePathsResult to and from a SOAP-encoded structure through the Apache
 * SOAP mapping registry. marshall wraps the return code, candidate path array, message key and
 * inserts in named Parameters. The registry writes each of them as a child element inside the
 * struct tag. unmarshall decodes each child as a Parameter and stores its value through the setter
 * that matches the tag name. Both directions share the lazily cached Class fields and the
 * classForName helper.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSPPRCCandidatePath;
import com.ibm.storage.hw.results.ess.QueryCandidatePathsResult;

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

public class QueryCandidatePathsResultSerializer implements Serializer,
		Deserializer {

	/**
	 * Class objects are cached on first use through classForName and stay null until then.
	 */
	static Class parameterClass, integerClass, candidatePathArrayClass, stringClass,
			stringArrayClass, queryCandidatePathsResultClass;
	public void marshall(String inScopeEncStyle, Class javaType, Object src,
			Object context, Writer sink, NSStack nsStack,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException {
		// The scope is pushed before the header and popped after the closing tag, keeping
		// namespace declarations local to this struct.
		nsStack.pushScope();
		SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType,
				context, sink, nsStack, xjmr);
		sink.write(StringUtils.lineSeparator);

		// Only the return code is written unconditionally; the other three fields are written only
		// when non-null, so a null field is simply absent from the XML.
		QueryCandidatePathsResult sourceObj = (QueryCandidatePathsResult) src;

		// serialize the return code
		xjmr.marshall(
				inScopeEncStyle,
				(parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter"))
						: parameterClass,
				new Parameter(
						"return_code",
						(integerClass == null) ? (integerClass = classForName("java.lang.Integer"))
								: integerClass, new Integer(sourceObj
								.getCommandReturnCode()), inScopeEncStyle),
				null, sink, nsStack, ctx);
		sink.write(StringUtils.lineSeparator);

		// serialize the candidate paths
		if (sourceObj.getCandidatePaths() != null) {
			// The declared class is the JVM binary name of ESSPPRCCandidatePath[], so encoding
			// relies on the registry's mapping for that array type and its elements.
			xjmr.marshall(
					inScopeEncStyle,
					(parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter"))
							: parameterClass,
					new Parameter(
							"candidate_paths",
							(candidatePathArrayClass == null) ? (candidatePathArrayClass = classForName("[Lcom.ibm.storage.hw.common.ess.ESSPPRCCandidatePath;"))
									: candidatePathArrayClass, sourceObj
									.getCandidatePaths(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		// serialize the response message key
		if (sourceObj.getMsgKey() != null) {
			xjmr.marshall(
					inScopeEncStyle,
					(parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter"))
							: parameterClass,
					new Parameter(
							"msgKey",
							(stringClass == null) ? (stringClass = classForName("java.lang.String"))
									: stringClass, sourceObj.getMsgKey(),
							inScopeEncStyle), null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}

		// serialize the response message inserts
		if (sourceObj.getInserts() != null) {
			xjmr.marshall(
					inScopeEncStyle,
					(parameterClass == null) ? (parameterClass = classForName("org.apache.soap.rpc.Parameter"))
							: parameterClass,
					new Parameter(
							"inserts",
							(stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;"))
									: stringArrayClass, sourceObj.getInserts(),
							inScopeEncStyle), null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}

		// Closes the element opened by generateStructureHeader, using the same context name.
		sink.write("</" + context + '>');
		nsStack.popScope();
	}

	public Bean unmarshall(String inScopeEncStyle, QName elementType,
			Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException {
		QueryCandidatePathsResult target;

		try {
			// Instantiation failures become IllegalArgumentException; a missing class from
			// classForName is an Error and is not caught here.
			target = (QueryCandidatePathsResult) ((queryCandidatePathsResultClass == null) ? (queryCandidatePathsResultClass = classForName("com.ibm.storage.hw.results.ess.QueryCandidatePathsResult"))
					: queryCandidatePathsResultClass).newInstance();
		} catch (Exception ex) {
			throw new IllegalArgumentException(
					"Problem instantiating com.ibm.storage.hw.results.ess.QueryCandidatePathsResult: "
							+ ex.getMessage());
		}

		// Elements are matched by tag name, so their order is irrelevant; a missing one leaves
		// that field as the constructor set it.
		for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils
				.getNextSiblingElement(tempEl)) {
			// Each child is decoded as a Parameter before its tag is examined, so an unknown tag
			// is still decoded and then ignored.
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
					RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
			Parameter param = (Parameter) paramBean.value;
			String tagName = tempEl.getTagName();

			if (tagName.equals("return_code")) {
				target.setCommandReturnCode(((Integer) param.getValue()).intValue());
			} else if (tagName.equals("msgKey")) {
				target.setMsgKey((String) param.getValue());
			} else if (tagName.equals("inserts")) {
				target.setInserts((String[]) param.getValue());
			} else if (tagName.equals("candidate_paths")) {
				// The decoded array is cast directly; for example, a candidate_paths element
				// holding two entries arrives as an ESSPPRCCandidatePath[] of length 2.
				target.setCandidatePaths((ESSPPRCCandidatePath[]) param.getValue());
			}
		}

		return new Bean((queryCandidatePathsResultClass == null) ? (queryCandidatePathsResultClass = classForName("com.ibm.storage.hw.results.ess.QueryCandidatePathsResult"))
				: queryCandidatePathsResultClass, target);
	}

	/**
	 * Converts ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup can sit
	 * inside the ternary expressions above.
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
