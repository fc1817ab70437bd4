/*
 * Converts an ESSVolumeIdentification to a SOAP-encoded XML struct and back, acting as both
 * serializer and deserializer for an Apache SOAP XMLJavaMappingRegistry. marshall writes each
 * field as a child Parameter element through the registry. It skips box_name, capacity_unit and
 * relationships when they are null. unmarshall walks the child elements, decodes each one as a
 * Parameter and routes its value to a setter chosen by tag name. The element names written by
 * marshall must stay identical to the names tested in unmarshall, or a field will not survive a
 * round trip. Class objects are looked up lazily and cached in static fields shared by both
 * methods.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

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
 * Customized serializer to serialize the <code>ESSVolumeIdentification</code>
 * object.
 */
public final class ESSVolumeIdentificationSerializer implements Serializer,
                                                                Deserializer
{
    // --------
    // Lookups
    // --------
    static Class   essVolumeIdentificationClass;
    
    /**
     * Each cached Class field starts null and is filled on first use by the conditional
     * expressions in the methods below, so later calls skip the lookup; a repeated assignment
     * stores the same Class again.
     */
    static Class   parameterClass;
    
    static Class   stringClass;
    
    static Class   integerClass;
    
    static Class   longClass;

    // ---------------------------------------------------------------------------
    // All the classes are loaded with the same class loader as 
    // ESSVolumeIdentificationSerializer
    // ---------------------------------------------------------------------------
    static Class loadClass(String className)
    {
        try
        {
            // The one-argument Class.forName resolves through the loader that defined this class;
            // a missing class is rethrown as NoClassDefFoundError, an Error, so the catch
            // (Exception) block in unmarshall does not intercept it.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Marshall's in the specified <code>ESSVolumeIdentification</code> object.
     *
     * @param inScopeEncStyle
     *            The encoding style for the parameter.
     * @param javaType
     *            The type of the object to serialize.
     * @param src
     *            The object to serialize.
     * @param context
     *            The context for serialization.
     * @param sink
     *            The object to write serialized XML to.
     * @param nsStack
     *            The namespace prefix-URI mapping stack.
     * @param xjmr
     *            XMLJavaMappingRegistry to get java-xml info.
     * @param ctx
     *            SOAPContext holds encoding styles.
     *
     * @exception IllegalArgumentException
     * @exception IOException
     */
    public void marshall (String inScopeEncStyle, Class javaType, Object src,
                          Object context, Writer sink, NSStack nsStack,
                          XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // The scope pushed here is popped only after the closing tag is written, so namespace
        // declarations made by the header or the child elements apply only inside this struct.
        nsStack.pushScope();
        
        // The header is built from the ESSVolumeIdentification class itself rather than from the
        // javaType argument, so the type it describes does not depend on what the registry passed
        // in.
        SoapEncUtils.generateStructureHeader(
          inScopeEncStyle,
          (essVolumeIdentificationClass == null)
            ? (essVolumeIdentificationClass = loadClass("com.ibm.storage.hw.common.ess.ESSVolumeIdentification"))
            : essVolumeIdentificationClass,
          context, sink, nsStack, xjmr);

        sink.write(StringUtils.lineSeparator);
        
        // A src of another type fails here with ClassCastException after the opening header has
        // already been written to sink.
        ESSVolumeIdentification sourceObj = (ESSVolumeIdentification) src;

        // box_name is written only when non-null; when it is omitted, unmarshall leaves the field
        // as the no-argument constructor set it.
        if (sourceObj.getBoxName() != null)
        {
            // Each field is wrapped in a Parameter that carries its element name and declared
            // type, then handed back to the registry to be encoded; the name string is exactly the
            // tag that unmarshall matches on.
            xjmr.marshall(
              inScopeEncStyle, 
              (parameterClass == null) 
                ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                : parameterClass,
              new Parameter("box_name", 
                (stringClass == null) 
                  ? (stringClass = loadClass("java.lang.String"))
                  : stringClass, sourceObj.getBoxName(), inScopeEncStyle), 
                  null, sink, nsStack, ctx);
            
            sink.write(StringUtils.lineSeparator);
        }

        // The int fields are boxed as Integer and written unconditionally, so a zero ssid is still
        // sent as an element holding 0 rather than being omitted.
        xjmr.marshall(inScopeEncStyle, 
          (parameterClass == null) 
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("ssid", 
            (integerClass == null) 
              ? (integerClass = loadClass("java.lang.Integer"))
              : integerClass,
            new Integer(sourceObj.getSsid()), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);

        xjmr.marshall(inScopeEncStyle, 
          (parameterClass == null) 
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("lss", 
            (integerClass == null) 
              ? (integerClass = loadClass("java.lang.Integer"))
              : integerClass,
            new Integer(sourceObj.getLss()), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);

        xjmr.marshall(inScopeEncStyle, 
          (parameterClass == null) 
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("volumeID", 
            (integerClass == null) 
              ? (integerClass = loadClass("java.lang.Integer"))
              : integerClass,
            new Integer(sourceObj.getVolumeID()), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);
        // Capacity is boxed as Long and written under the name volume_capacity, which unmarshall
        // maps back to setCapacity.
        xjmr.marshall(inScopeEncStyle, 
          (parameterClass == null) 
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("volume_capacity", 
            (longClass == null) 
              ? (longClass = loadClass("java.lang.Long"))
              : longClass,
            new Long(sourceObj.getCapacity()), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);

        // capacity_unit follows the same rule as box_name: a null unit produces no element.
        if (sourceObj.getCapacityUnit() != null)
        {
            xjmr.marshall(
              inScopeEncStyle,
              (parameterClass == null) 
                ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                : parameterClass,
              new Parameter("capacity_unit", 
                (stringClass == null) 
                  ? (stringClass = loadClass("java.lang.String"))
                  : stringClass,
                sourceObj.getCapacityUnit(), inScopeEncStyle),
                null, sink, nsStack, ctx);
            
            sink.write(StringUtils.lineSeparator);
        }

        xjmr.marshall(inScopeEncStyle, 
          (parameterClass == null) 
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("subsystem_type", 
            (integerClass == null) 
              ? (integerClass = loadClass("java.lang.Integer"))
              : integerClass,
            new Integer(sourceObj.getSubsystemType()), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);

        xjmr.marshall(inScopeEncStyle, 
          (parameterClass == null) 
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("volume_type", 
            (integerClass == null) 
              ? (integerClass = loadClass("java.lang.Integer"))
              : integerClass,
            new Integer(sourceObj.getVolumeType()), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);

        // relationships is declared with its runtime class, so the registry needs a mapping for
        // that concrete class; on the way back unmarshall expects the decoded value to be a
        // Vector.
        if (sourceObj.getRelationships() != null)
        {
            xjmr.marshall(
              inScopeEncStyle,
              (parameterClass == null) 
                ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
                : parameterClass,
              new Parameter("relationships", sourceObj.getRelationships().getClass(),
                sourceObj.getRelationships(), inScopeEncStyle),
              null, sink, nsStack, ctx);
            
            sink.write(StringUtils.lineSeparator);
        }

        // context supplies the element name for the closing tag, matching the name the structure
        // header opened with.
        sink.write("</" + context + '>');
        nsStack.popScope();
    } // End marshall()


    /**
     * <code>unmarshall</code> method.
     *
     * @param inScopeEncStyle
     *            The encoding style for the parameter.
     * @param elementType
     * @param src
     * @param xjmr
     *            XMLJavaMappingRegistry to get java-xml info.
     * @param c
     *            SOAPContext holds encoding styles.
     *
     * @return a <code>Bean</code> value
     *
     * @exception IllegalArgumentException
     */
    public Bean unmarshall (String inScopeEncStyle, QName elementType,
                            Node src, XMLJavaMappingRegistry xjmr,
                            SOAPContext c)
        throws IllegalArgumentException
    {
        ESSVolumeIdentification target = null;
        
        try
        {
            // newInstance needs an accessible no-argument constructor; an exception it throws is
            // turned into an IllegalArgumentException that keeps only the cause's message.
            target = (ESSVolumeIdentification)((essVolumeIdentificationClass == null)
                    ? (essVolumeIdentificationClass = loadClass("com.ibm.storage.hw.common.ess.ESSVolumeIdentification"))
                    : essVolumeIdentificationClass).newInstance();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Problem instantiating "
                                               + "ESSVolumeIdentification: "
                                               + ex.getMessage());
        }

        Element tempEl;
        // Only element children are visited, so the line separators written between fields are
        // skipped, and field order does not matter because each element is matched by name.
        for (tempEl = DOMUtils.getFirstChildElement((Element) src);
             tempEl != null; 
             tempEl = DOMUtils.getNextSiblingElement(tempEl))
        {
            // Every child is decoded as a Parameter before its name is checked, so even an element
            // with an unknown name goes through the registry.
            Bean paramBean = 
                xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER,
                                tempEl, c);
            
            Parameter param = (Parameter) paramBean.value;
            // getTagName returns the qualified name, so an element written with a prefix, such as
            // ns:ssid, would match none of the branches below.
            String tagName = tempEl.getTagName();

            // Names matching no branch are dropped; a repeated name calls its setter again, so the
            // last occurrence wins.
            if (tagName.equals("box_name"))
            {
                target.setBoxName((String) param.getValue());
            }
            else if (tagName.equals("ssid"))
            {
                // These casts assume the registry decoded the element to the boxed type marshall
                // wrote; any other type raises ClassCastException, and a null value raises
                // NullPointerException on intValue.
                target.setSsid(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("lss"))
            {
                target.setLss(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("volumeID"))
            {
                target.setVolumeID(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("volume_capacity"))
            {
                target.setCapacity(((Long) param.getValue()).longValue());
            }
            else if (tagName.equals("capacity_unit"))
            {
                target.setCapacityUnit((String) param.getValue());
            }
            else if (tagName.equals("subsystem_type"))
            {
                target.setSubsystemType(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("volume_type"))
            {
                target.setVolumeType(((Integer)param.getValue()).intValue());
            }
            else if (tagName.equals("relationships"))
            {
                // Each relationships element produces its own addRelationships call with the
                // decoded Vector, so two such elements mean two calls.
                target.addRelationships((Vector) param.getValue());
            }
        }
        
        // The Bean pairs the new object with the ESSVolumeIdentification class so the registry
        // receives the result together with its type.
        return new Bean((essVolumeIdentificationClass == null)
                        ? (essVolumeIdentificationClass = loadClass("com.ibm.storage.hw.common.ess.ESSVolumeIdentification"))
                        : essVolumeIdentificationClass, target);
    }    
} // End ESSVolumeIdentificationSerializer.java
