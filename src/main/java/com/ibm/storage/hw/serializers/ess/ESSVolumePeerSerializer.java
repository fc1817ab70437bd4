/*
 * Converts an ESSVolumePeer to a SOAP-encoded struct of up to three child elements, volume,
 * fc_peer and pprc_peer, and back again. marshall hands each non-null member to the registry as a
 * Parameter, so the nested objects are written by whatever serializers the registry maps to their
 * declared types. unmarshall decodes each child as a Parameter and assigns it by tag name, so the
 * names must agree between the two methods. Class objects are looked up lazily and cached in
 * static fields.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.VolumeIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumePeer;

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
 * Customized serializer to serialize the <code>ESSVolumePeer</code>
 * object.
 */
public final class ESSVolumePeerSerializer implements Serializer, Deserializer
{
    // --------
    // Lookups
    // --------
    static Class essVolumeIdentificationClass;
    
    /**
     * Stays null until the first conditional expression that needs it stores the loaded class.
     */
    static Class essVolumePeerClass;
    
    static Class parameterClass;
    
    // ---------------------------------------------------------------------------
    // All the classes are loaded with the same class loader as 
    // ESSVolumePeerSerializer
    // ---------------------------------------------------------------------------
    static Class loadClass(String className)
    {
        try
        {
            // A missing class becomes NoClassDefFoundError, which the catch (Exception) block in
            // unmarshall does not intercept.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Marshall's in the specified <code>ESSVolumePeer</code> object.
     *
     * @param inScopeEncStyle The encoding style for the parameter.
     * @param javaType The type of the object to serialize.
     * @param src The object to serialize.
     * @param context The context for serialization.
     * @param sink The object to write serialized XML to.
     * @param nsStack The namespace prefix-URI mapping stack.
     * @param xjmr XMLJavaMappingRegistry to get java-xml info.
     * @param ctx SOAPContext holds encoding styles.
     *
     * @exception IllegalArgumentException
     * @exception IOException
     */
    public void marshall (String inScopeEncStyle, Class javaType,
                          Object src, Object context, Writer sink,
                          NSStack nsStack, XMLJavaMappingRegistry xjmr,
                          SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // Pushed before the header and popped after the closing tag, so namespace declarations
        // stay local to this struct.
        nsStack.pushScope();
        
        // Here the header uses the javaType the registry passed in, not a fixed class.
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, 
                                             javaType, context, sink,
                                             nsStack, xjmr);
        
        sink.write(StringUtils.lineSeparator);
        ESSVolumePeer sourceObj = (ESSVolumePeer) src;
        
        // Every member is optional: a null member writes no element, and unmarshall then leaves
        // that field as the new instance had it.
        if (sourceObj.getVolume() != null)
        {
            // volume is declared with the ESSVolumeIdentification class, so the registry picks the
            // mapping for that class rather than for the object's runtime class.
            xjmr.marshall(
              inScopeEncStyle,
              (parameterClass == null)
                ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                : parameterClass,
              new Parameter("volume",
                (essVolumeIdentificationClass == null)
                  ? (essVolumeIdentificationClass = loadClass("com.ibm.storage.hw.common.ess.ESSVolumeIdentification"))
                  : essVolumeIdentificationClass, 
                  sourceObj.getVolume(), inScopeEncStyle),
              null, sink, nsStack, ctx);

            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getFCPeer() != null)
        {
            // fc_peer is declared with its runtime class, so any subtype is written with the
            // mapping registered for its concrete class.
            xjmr.marshall(
              inScopeEncStyle,
              (parameterClass == null)
                ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                : parameterClass,
              new Parameter("fc_peer", sourceObj.getFCPeer().getClass(), 
                sourceObj.getFCPeer(), inScopeEncStyle),
              null, sink, nsStack, ctx);
                                                         
            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getPPRCPeer() != null)
        {
            // pprc_peer uses the same runtime-class rule as fc_peer.
            xjmr.marshall(
              inScopeEncStyle,
              (parameterClass == null)
                ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                : parameterClass,
              new Parameter("pprc_peer", sourceObj.getPPRCPeer().getClass(),
                sourceObj.getPPRCPeer(), inScopeEncStyle),
                null, sink, nsStack, ctx);
            
            sink.write(StringUtils.lineSeparator);
        }

        // The closing tag reuses context as its name, matching the element opened by the header.
        sink.write("</" + context + '>');
        nsStack.popScope();
    } // End marshall()


    /**
     * <code>unmarshall</code> method.
     *
     * @param inScopeEncStyle The encoding style for the parameter.
     * @param elementType
     * @param src
     * @param xjmr XMLJavaMappingRegistry to get java-xml info.
     * @param c SOAPContext holds encoding styles.
     *
     * @return a <code>Bean</code> value
     *
     * @exception IllegalArgumentException
     */
    public Bean unmarshall (String inScopeEncStyle, QName elementType, Node src,
                            XMLJavaMappingRegistry xjmr, SOAPContext c)
        throws IllegalArgumentException
    {
        ESSVolumePeer target = null;

        try
        {
            // newInstance needs an accessible no-argument constructor; an exception it throws
            // becomes an IllegalArgumentException that keeps only the cause's message.
            target = (ESSVolumePeer)((essVolumePeerClass == null)
                          ? (essVolumePeerClass = loadClass("com.ibm.storage.hw.common.ess.ESSVolumePeer"))
                          : essVolumePeerClass).newInstance();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Problem instantiating "
                                               + "ESSVolumePeer: "
                                               + ex.getMessage());
        }

        Element tempEl;
        
        // Only element children are visited, in document order, and each is matched by name, so
        // the order of the three elements does not matter.
        for (tempEl = DOMUtils.getFirstChildElement((Element) src);
             tempEl != null; 
             tempEl = DOMUtils.getNextSiblingElement(tempEl))
        {
            Bean paramBean = 
                xjmr.unmarshall(inScopeEncStyle, 
                    RPCConstants.Q_ELEM_PARAMETER, tempEl, c);
            
            Parameter param = (Parameter) paramBean.value;
            // A tag name matching no branch is ignored; a repeated name calls its setter again and
            // the last value wins.
            String tagName = tempEl.getTagName();

            if (tagName.equals("volume"))
            {
                // volume is cast to ESSVolumeIdentification and the peers only to
                // VolumeIdentification, matching the types marshall declared; a decoded value of
                // another type raises ClassCastException.
                target.setVolume(((ESSVolumeIdentification) param.getValue()));
            }
            else if (tagName.equals("fc_peer"))
            {
                target.setFCPeer((VolumeIdentification) param.getValue());
            }
            else if (tagName.equals("pprc_peer"))
            {
                target.setPPRCPeer((VolumeIdentification) param.getValue());
            }
        }
        
        // The Bean carries the ESSVolumePeer class together with the filled instance.
        return new Bean((essVolumePeerClass == null)
                        ? (essVolumePeerClass = loadClass("com.ibm.storage.hw.common.ess.ESSVolumePeer"))
                        : essVolumePeerClass, target);
    } // End unmarshall ()   
} // End ESSVolumePeerSerializer.java
