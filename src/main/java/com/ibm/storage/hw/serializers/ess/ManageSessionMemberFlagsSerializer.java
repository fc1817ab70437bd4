/*
 * Builds a ManageSessionMemberFlags object from a SOAP element for the Apache SOAP registry.
 * unmarshall creates an empty instance through a lazily cached Class object and passes it, with
 * the incoming arguments, to the static SessionFlagsSerializer.unmarshall overload. It returns the
 * same object in a Bean typed with that class.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ManageSessionMemberFlags;

import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Node;

/**
 * Serializer/deserializer for a ManageSessionMemberFlags flags object.
 */
public class ManageSessionMemberFlagsSerializer
   extends SessionFlagsSerializer
{
    public ManageSessionMemberFlagsSerializer() {
    }

    public org.apache.soap.util.Bean
    unmarshall(String inScopeEncStyle,
	       QName elementType,
	       Node src,
	       XMLJavaMappingRegistry xjmr,
	       SOAPContext ctx) 
	throws IllegalArgumentException {
	ManageSessionMemberFlags target = null;
	try {
	    // A failed instantiation or cast surfaces as IllegalArgumentException, while a
	    // NoClassDefFoundError from loadClass escapes this catch because it is an Error.
	    target = (ManageSessionMemberFlags)(manageSessionMemberFlagsClass == null ?
		     (manageSessionMemberFlagsClass = loadClass("com.ibm.storage.hw.common.ess.ManageSessionMemberFlags")) :
		     manageSessionMemberFlagsClass).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Problem instantiating ManageSessionMemberFlags: " + e.getMessage());
        }

	SessionFlagsSerializer.unmarshall(inScopeEncStyle, elementType, src, xjmr, ctx, target);

	return new Bean(manageSessionMemberFlagsClass == null ?
		       (manageSessionMemberFlagsClass = loadClass("com.ibm.storage.hw.common.ess.ManageSessionMemberFlags")) :
		       manageSessionMemberFlagsClass, target);


    }

    static Class manageSessionMemberFlagsClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked Error, so the lookup can sit
     * inside the conditional expressions above.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }  catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
