/*
 * Builds a ManageSessionFlags object from a SOAP element for the Apache SOAP registry. unmarshall
 * creates an empty instance through a lazily cached Class object and passes it, with the incoming
 * arguments, to the static SessionFlagsSerializer.unmarshall overload. It then returns that same
 * object wrapped in a Bean typed with the cached class.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ManageSessionFlags;

import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Node;

/**
 * Serializer/deserializer for a ManageSessionFlags flags object.
 */
public class ManageSessionFlagsSerializer
   extends SessionFlagsSerializer
{
    public ManageSessionFlagsSerializer() {
    }

    public org.apache.soap.util.Bean
    unmarshall(String inScopeEncStyle,
	       QName elementType,
	       Node src,
	       XMLJavaMappingRegistry xjmr,
	       SOAPContext ctx) 
	throws IllegalArgumentException {
	ManageSessionFlags target = null;
	try {
	    // Any Exception from newInstance or the cast becomes an IllegalArgumentException. A
	    // NoClassDefFoundError from loadClass is an Error, not an Exception, so it passes through
	    // this catch.
	    target = (ManageSessionFlags)(manageSessionFlagsClass == null ?
		     (manageSessionFlagsClass = loadClass("com.ibm.storage.hw.common.ess.ManageSessionFlags")) :
		     manageSessionFlagsClass).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Problem instantiating ManageSessionFlags: " + e.getMessage());
        }

	SessionFlagsSerializer.unmarshall(inScopeEncStyle, elementType, src, xjmr, ctx, target);

	// Once newInstance has succeeded the field is already set, so this test only reads the cached
	// class.
	return new Bean(manageSessionFlagsClass == null ?
		       (manageSessionFlagsClass = loadClass("com.ibm.storage.hw.common.ess.ManageSessionFlags")) :
		       manageSessionFlagsClass, target);


    }

    static Class manageSessionFlagsClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
