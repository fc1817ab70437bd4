/*
 * Converts an ESSPathIdentification to and from a SOAP-encoded XML struct for the Apache SOAP
 * mapping registry. marshall writes one child element per field in a fixed order and passes each
 * value to the registry as a named Parameter, then closes the struct itself. unmarshall walks the
 * child elements, decodes each one through the registry and copies it onto a new object by
 * matching its tag name. The tag names written by marshall are the same strings unmarshall
 * matches, so renaming a tag means changing it in both methods.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSPathIdentification;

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
 * Exactly serializes the contents of ESSPathIdentification as defined in the API
 *
 */
public final class ESSPathIdentificationSerializer implements Serializer, Deserializer
{

	/**
	 * Exactly serializes the contents of ESSPathIdentification as defined in the API
	 *
	 */
	public void marshall ( String inScopeEncStyle, Class javaType,
				  			Object src, Object context,
				  			Writer sink, NSStack nsStack,
				  			XMLJavaMappingRegistry xjmr, SOAPContext ctx )
	  				throws IllegalArgumentException, IOException
	{
		// The scope pushed here is popped only after the closing tag at the end of the method, so
		// namespace declarations made by the header stay local to this struct.
		nsStack.pushScope ();
		// The element name is a fixed literal rather than the context argument, which is why the
		// closing tag written at the end repeats the same name; changing one without the other
		// produces mismatched XML.
		SoapEncUtils.generateStructureHeader ( inScopeEncStyle, ESSPathIdentification.class,
				"ESSPathIdentification", sink, nsStack, xjmr );
		sink.write(StringUtils.lineSeparator);

		//class element values must be in the order defined
		ESSPathIdentification sourceObj = (ESSPathIdentification) src;
		// String fields are emitted only when non-null, so a null box name produces no source_box
		// element and the decoded object keeps whatever its constructor sets for that field.
		if ( sourceObj.getSourceBoxName() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "source_box",
							String.class,
							sourceObj.getSourceBoxName(), inScopeEncStyle ),
							context, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}
		// Int fields have no null case and are always written, boxed into Integer so the registry
		// can choose the matching serializer.
		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "source_ssid",
						Integer.class,
						new Integer(sourceObj.getSourceSSID()), inScopeEncStyle ),
						context, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);
		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "source_lss",
						Integer.class,
						new Integer(sourceObj.getSourceLSS()), inScopeEncStyle ),
						context, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);
		if ( sourceObj.getSourceWWNN() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "source_wwnn",
							String.class,
							sourceObj.getSourceWWNN(), inScopeEncStyle ),
							context, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}
		if ( sourceObj.getTargetBoxName() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "target_box",
							String.class,
							sourceObj.getTargetBoxName(), inScopeEncStyle ),
							context, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}
		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "target_ssid",
						Integer.class,
						new Integer(sourceObj.getTargetSSID()), inScopeEncStyle ),
						context, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);
		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "target_lss",
						Integer.class,
						new Integer(sourceObj.getTargetLSS()), inScopeEncStyle ),
						context, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);
		if ( sourceObj.getTargetWWNN() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "target_wwnn",
							String.class,
							sourceObj.getTargetWWNN(), inScopeEncStyle ),
							context, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}

		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "path_state",
						Integer.class,
						new Integer(sourceObj.getState()), inScopeEncStyle ),
						context, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);
		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "path_type",
						Integer.class,
						new Integer(sourceObj.getPathType()), inScopeEncStyle ),
						null, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);

		// Each port array is written inside its own namespace scope, pushed and popped around the
		// call, so declarations made while encoding the array do not carry into later sibling
		// elements. A null array is left out entirely, and unmarshall then passes null for it to
		// addPathPorts.
		if ( sourceObj.getPathSourcePorts() != null ){
			nsStack.pushScope ();
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "path_source_ports", int[].class,
							sourceObj.getPathSourcePorts(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
			nsStack.popScope ();
		}
		if ( sourceObj.getPathTargetPorts() != null ){
			nsStack.pushScope ();
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "path_target_ports", int[].class,
							sourceObj.getPathTargetPorts(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
			nsStack.popScope ();
		}
		if ( sourceObj.getPathPortStates() != null ){
			nsStack.pushScope ();
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "path_port_states", int[].class,
							sourceObj.getPathPortStates(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
			nsStack.popScope ();
		}

		// number_paths comes after the arrays, but unmarshall does not rely on this order because
		// it applies both only after reading every child.
		xjmr.marshall ( inScopeEncStyle, Parameter.class,
				new Parameter ( "number_paths",
						Integer.class,
						new Integer(sourceObj.getNumberOfPaths()), inScopeEncStyle ),
						null, sink, nsStack, ctx );
		sink.write(StringUtils.lineSeparator);

		// Closes the element opened by generateStructureHeader, using the same literal name given
		// there.
		sink.write( "</ESSPathIdentification>" );
		nsStack.popScope ();
	}

	/**
	 * Exactly deserializes the contents of ESSPathIdentification as defined in the API
	 */
	public Bean unmarshall ( String inScopeEncStyle,
								QName elementType, Node src,
							  XMLJavaMappingRegistry xjmr, SOAPContext ctx)
		throws IllegalArgumentException
	{
		ESSPathIdentification target;
		  try
		  {
			// Reflection needs a public no-argument constructor; any failure is rethrown as
			// IllegalArgumentException carrying only the original message.
			target = ESSPathIdentification.class.newInstance();
		  }
		  catch ( Exception ex )
		  {
			throw new IllegalArgumentException (
	  				  "Problem instantiating ESSPathIdentification: " + ex.getMessage());
		  }

		// The three arrays and the count are held in locals instead of being set at once, because
		// addPathPorts takes all three arrays together and they arrive as separate child elements
		// in any order.
		int[] sourcePorts = null;
		int[] targetPorts = null;
		int[] portStates = null;
		// Stays 0 when the message has no number_paths element.
		int numberOfPaths = 0;

		 // Each child is decoded as a Parameter through the registry, which decides the Java type
		 // of its value; the casts below assume the same types marshall writes.
		 for(Element tempEl = DOMUtils.getFirstChildElement( (Element) src ); tempEl != null;
			 tempEl = DOMUtils.getNextSiblingElement( tempEl ) )
		 {
		  // Deserialize the child ( type "parameter" )
			Bean paramBean=xjmr.unmarshall ( inScopeEncStyle,
			   RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
		  // Grab the value and set it into target
		  		Parameter param=(Parameter) paramBean.value;
			String tagName = tempEl.getTagName();
					// Dispatch is by tag name only: an unknown tag is decoded and then ignored,
					// and a repeated tag overwrites the earlier value.
					if ( tagName.equals ( "source_box" ) )  // String
						target.setSourceBoxName( (String) param.getValue() );
					else if ( tagName.equals ( "target_box" ) )  // String
						target.setTargetBoxName( (String) param.getValue() );
					else if ( tagName.equals ( "source_ssid" ) )  // integer
					    target.setSourceSSID( ((Integer) param.getValue()).intValue() );
					else if ( tagName.equals ( "source_lss" ) )  // integer
							target.setSourceLSS( ((Integer) param.getValue()).intValue() );
					else if ( tagName.equals ( "source_wwnn" ) )  // String
						target.setSourceWWNN( (String) param.getValue() );
					else if ( tagName.equals ( "target_ssid" ) )  // integer
						target.setTargetSSID( ((Integer) param.getValue()).intValue() );
					else if ( tagName.equals ( "target_lss" ) )  // integer
						target.setTargetLSS( ((Integer) param.getValue()).intValue() );
					else if ( tagName.equals ( "target_wwnn" ) )  // String
						target.setTargetWWNN( (String) param.getValue() );
					else if ( tagName.equals ( "path_state" ) )  // integer
						    target.setState( ((Integer) param.getValue()).intValue() );
					else if ( tagName.equals ( "path_type" ) )  // integer
					    target.setPathType( ((Integer) param.getValue()).intValue() );
					else if ( tagName.equals ( "path_source_ports" ) )  // integer[]
			           sourcePorts = (int[]) param.getValue() ;
					else if ( tagName.equals ( "path_target_ports" ) )  // integer[]
				       targetPorts = (int[]) param.getValue() ;
					else if ( tagName.equals ( "path_port_states" ) )  // integer[]
				       portStates = (int[]) param.getValue() ;
					else if ( tagName.equals ( "number_paths" ) )  // integer
					   numberOfPaths = ((Integer) param.getValue()).intValue();
		  }
		 // Runs once after all children are read, passing null for any array that was absent; for
		 // example, a message with only path_source_ports [1, 2] calls addPathPorts([1, 2], null,
		 // null).
		 target.addPathPorts(sourcePorts, targetPorts, portStates);
		 // Set after addPathPorts, so the decoded count is the last value written to the object.
		 target.setNumberOfPaths(numberOfPaths);

		 return new Bean ( ESSPathIdentification.class, target );

	}
}
