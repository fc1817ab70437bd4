/*
 * Static helpers for the source, target and state fields shared by relationships. marshall writes
 * these fields as parameter elements into a struct that the caller has already opened. unmarshall
 * walks the children of such a struct and sets them on a relationship the caller created. Neither
 * method writes the struct header or end tag, or pushes a namespace scope, so the caller must do
 * both around the call. Any tag other than the three is passed over, which leaves it to the
 * caller.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.VolumeIdentification;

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
 * Serializes the fields every Relationship has (source, target and state);
 * the serializers of the device specific relationships write the structure
 * around them.
 */
public final class RelationshipSerializer {
	/**
	 * Lazily filled Class caches, kept apart from those of the result serializers.
	 */
	static Class parameterClass = null;
	static Class stringClass = null;

	/**
	 * Writes the source and target volumes, each as its own type, and the state.
	 */
	public static void marshall(String inScopeEncStyle, Class javaType,
			Object src, Object context, Writer sink, NSStack nsStack,
			XMLJavaMappingRegistry xjmr, SOAPContext ctx)
			throws IllegalArgumentException, IOException {
		Relationship sourceObj = (Relationship) src;

		if (sourceObj.getSource() != null) {
			// The parameter is declared with the source's runtime class, not VolumeIdentification,
			// so the registry picks the mapping of that subclass. A null source writes nothing.
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("source", sourceObj.getSource().getClass(), sourceObj.getSource(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		if (sourceObj.getTarget() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("target", sourceObj.getTarget().getClass(), sourceObj.getTarget(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
		// State is written as a String; like the volumes, it is left out when null.
		if (sourceObj.getState() != null) {
			xjmr.marshall(inScopeEncStyle, (parameterClass == null ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter")) : parameterClass),
					new Parameter("state", (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
							sourceObj.getState(), inScopeEncStyle),
					null, sink, nsStack, ctx);
			sink.write(StringUtils.lineSeparator);
		}
	}

	/**
	 * Reads the source, target and state into the given relationship.
	 */
	public static void unmarshall(String inScopeEncStyle, QName elementType,
			Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx, Relationship target)
			throws IllegalArgumentException {
		// Only element children are visited, so whitespace between the fields is skipped.
		Element tempEl = DOMUtils.getFirstChildElement((Element) src);

		while (tempEl != null) {
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
					RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
			Parameter param = (Parameter) paramBean.value;

			String tagName = tempEl.getTagName();
			// The volumes are cast to VolumeIdentification, so each decoded value must be that
			// class or a subclass. A repeated tag overwrites the earlier value.
			if (tagName.equals("source"))
				target.setSource((VolumeIdentification) param.getValue());
			else if (tagName.equals("target"))
				target.setTarget((VolumeIdentification) param.getValue());
			else if (tagName.equals("state"))
				target.setState((String) param.getValue());

			// Advancing at the end of the body also covers ignored tags, so no path skips this
			// step.
			tempEl = DOMUtils.getNextSiblingElement(tempEl);
		}
	}

	// loads a class by name; a missing class is reported as NoClassDefFoundError
	static Class loadClass(String className) {
		try {
			// A missing class is rethrown as the unchecked NoClassDefFoundError.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
