/*
 * Deserializes a ManageAsyncPPRCFlags from a SOAP struct by creating the concrete instance here
 * and passing it to SessionFlagsSerializer's static unmarshall, which receives it as target. The
 * lazily cached class object is used both to create the instance and as the type in the returned
 * Bean.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags;

import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Node;

/**
 * Customized serializer for ManageAsyncPPRCFlags
 */
public final class ManageAsyncPPRCFlagsSerializer extends SessionFlagsSerializer
{
    // --------
    // Lookups
    // --------
    static Class manageAsyncPPRCFlagsClass;

    // ---------------------------------------------------------------------------
    // All the classes are loaded with the same class loader as 
    // ManageAsyncPPRCFlagsSerializer
    // ---------------------------------------------------------------------------
    static Class loadClass(String className)
    {
        // The calls to loadClass in this class resolve to this static method, so class lookups go
        // through this class's defining loader.
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Creating the subclass instance here means the shared population step fills a
     * ManageAsyncPPRCFlags rather than some other object.
     */
    public Bean unmarshall (String inScopeEncStyle, QName elementType,
                            Node src, XMLJavaMappingRegistry xjmr,
                            SOAPContext c)
        throws IllegalArgumentException
    {
        ManageAsyncPPRCFlags target = null;

        try
        {
            // newInstance needs an accessible no-argument constructor; an exception it throws
            // becomes an IllegalArgumentException carrying the cause's message.
            target = (ManageAsyncPPRCFlags)((manageAsyncPPRCFlagsClass == null) 
                                            ? (manageAsyncPPRCFlagsClass = loadClass("com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags"))
                                            : manageAsyncPPRCFlagsClass).newInstance();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Problem instantiating "
                                               + "ManageAsyncPPRCFlags: " +
                                               ex.getMessage());
        }

        // The shared session flag fields are filled in by the base serializer.
        SessionFlagsSerializer.unmarshall(inScopeEncStyle, elementType, src, xjmr, c, target);

        // The Bean reports the ManageAsyncPPRCFlags class, so the registry sees the subclass type
        // alongside the filled instance.
        return new Bean((manageAsyncPPRCFlagsClass == null) 
                         ? (manageAsyncPPRCFlagsClass = loadClass("com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags"))
                         : manageAsyncPPRCFlagsClass, target);
    } // End unmarshall()

} // End ManageAsyncPPRCFlagsSerializer.java
