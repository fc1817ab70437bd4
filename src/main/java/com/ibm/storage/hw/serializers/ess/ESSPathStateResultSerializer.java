/*
 * Converts an ESSPathStateResult to and from a SOAP-encoded XML struct for the Apache SOAP mapping
 * registry. marshall writes up to four child elements, skipping any null field, and leaves the
 * encoding of the String array, the path array and the nested result array to the serializers the
 * registry maps for those types. unmarshall reads the child elements back onto a new instance by
 * tag name. Because path_return_codes holds ESSPathStateResult objects, results can nest inside
 * results.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.results.ess.ESSPathStateResult;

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
 * Exactly serializes the contents of ESSPathStateResult as defined in the API
 *
 */
public final class ESSPathStateResultSerializer implements Serializer, Deserializer
{

	/**
	 * Exactly serializes the contents of ESSPathStateResult as defined in the API
	 *
	 */
	public void marshall ( String inScopeEncStyle, Class javaType,
						  Object src, Object context,
						  Writer sink, NSStack nsStack,
						  XMLJavaMappingRegistry xjmr, SOAPContext ctx )
					throws IllegalArgumentException, IOException
	{
	// The scope is popped only after the closing tag, keeping the header's namespace declarations
	// local to this struct.
	nsStack.pushScope ();
		// Unlike the path serializer, the element name comes from the caller's context argument,
		// and the closing tag is built from that same value, so context must be the element name;
		// its string form is what closes the tag.
		SoapEncUtils.generateStructureHeader ( inScopeEncStyle, javaType, context, sink, nsStack, xjmr );
		sink.write(StringUtils.lineSeparator);

		ESSPathStateResult sourceObj = (ESSPathStateResult) src;
		// Every field is an object type and is written only when non-null, so an object with all
		// four fields null produces an empty struct.
		if ( sourceObj.getMsgKey() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "msgKey",
							String.class,
							sourceObj.getMsgKey(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}
		if ( sourceObj.getInserts() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "inserts",
							String[].class,
							sourceObj.getInserts(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}
		if ( sourceObj.getThePaths() != null ){
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "the_paths",
							ESSPathIdentification[].class,
							sourceObj.getThePaths(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}
		if ( sourceObj.getTheResults() != null ){
			// Each array element is again an ESSPathStateResult encoded through the registry, so
			// how deep the nesting goes depends only on the data.
			xjmr.marshall ( inScopeEncStyle, Parameter.class,
					new Parameter ( "path_return_codes",
							ESSPathStateResult[].class,
							sourceObj.getTheResults(), inScopeEncStyle ),
							null, sink, nsStack, ctx );
			sink.write(StringUtils.lineSeparator);
		}

		sink.write( "</" + context + '>' );
	  // We are done with this scope
	  nsStack.popScope ();
	}

	/**
	 * Exactly deserializes the contents of ESSPathStateResult as defined in the API
	 */
	public Bean unmarshall ( String inScopeEncStyle, QName elementType,
								Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
		throws IllegalArgumentException
	{

		 ESSPathStateResult target;
		  try
		  {
			// Needs a public no-argument constructor; any reflection failure becomes an
			// IllegalArgumentException.
			target = ESSPathStateResult.class.newInstance();
		  }
		  catch ( Exception ex )
		  {
			throw new IllegalArgumentException (
	  				  "Problem instantiating PathStateResult: " + ex.getMessage());
		  }

		 for(Element tempEl = DOMUtils.getFirstChildElement( (Element) src ); tempEl != null;
			 tempEl = DOMUtils.getNextSiblingElement( tempEl ) )
		 {
		  // Deserialize the child ( type "parameter" )
			Bean paramBean=xjmr.unmarshall ( inScopeEncStyle,
			   RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
		  // Grab the value and set it into target
		  		Parameter param=(Parameter) paramBean.value;
		  		String tagName = tempEl.getTagName();
					// Matching is by tag name: unrecognized tags are ignored, repeated tags
					// overwrite, and fields with no element keep their constructor defaults. The
					// array casts assume the registry decoded each value to exactly the array type
					// marshall wrote.
					if ( tagName.equals( "msgKey" ) ) // String
					  target.setMsgKey ( (String) param.getValue() );
					else if ( tagName.equals( "inserts" ) ) // String[]
					    target.setInserts( (String []) param.getValue() );
					else if ( tagName.equals( "the_paths" ) ) // ESSPathIdentification[]
						 target.setThePaths( (ESSPathIdentification []) param.getValue() );
				    else if ( tagName.equals( "path_return_codes" ) ) // ESSPathStateResult[]
							 target.setTheResults( (ESSPathStateResult [] ) param.getValue() );
		  }

		 return new Bean ( ESSPathStateResult.class, target );

	}
}
