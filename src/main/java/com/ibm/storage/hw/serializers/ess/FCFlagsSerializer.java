/*
 * Converts an FCFlags object to a SOAP struct with two child elements, an integer command and a
 * Vector of options, and back again. marshall writes both elements through the registry, and
 * unmarshall builds a new FCFlags by matching child tag names. It sets the command and passes the
 * decoded options Vector to replaceAllOptions. Class objects are looked up lazily and cached in
 * static fields.
 */
package com.ibm.storage.hw.serializers.ess;

import com.ibm.storage.hw.common.ess.FCFlags;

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
 * Customized serializer for FCFlags
 */
public final class FCFlagsSerializer implements Serializer, Deserializer
{
    // --------
    // Lookups
    // --------
    static Class parameterClass;
    
    /**
     * Like the other cached Class fields, stays null until first needed, then holds the loaded
     * class.
     */
    static Class integerClass;
    
    static Class vectorClass;
    
    static Class fcFlagsClass;


    // ---------------------------------------------------------------------------
    // All the classes are loaded with the same class loader as 
    // FCFlagsSerializer
    // ---------------------------------------------------------------------------
    static Class loadClass(String className)
    {
        try
        {
            // A missing class is rethrown as NoClassDefFoundError, which escapes the catch
            // (Exception) block in unmarshall.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Writes the header, then command, then options, then a closing tag named by context, all
     * inside one pushed namespace scope.
     */
    public void marshall (String inScopeEncStyle, Class javaType,
                          Object src, Object context, Writer sink,
                          NSStack nsStack, XMLJavaMappingRegistry xjmr,
                          SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        nsStack.pushScope();
        
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, 
                                             javaType, context, sink,
                                             nsStack, xjmr);
        
        sink.write(StringUtils.lineSeparator);

        // A src of another type fails here with ClassCastException after the header has been
        // written.
        FCFlags sourceObj = (FCFlags) src;

        xjmr.marshall(
          inScopeEncStyle,
          (parameterClass == null)
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("command", 
            (integerClass == null) 
              ? (integerClass = loadClass("java.lang.Integer"))
              : integerClass,
            new Integer(sourceObj.getCommand()),
            inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);

        // Unlike the optional members in the other serializers, options is not null-checked;
        // whatever getAllOptions returns is passed to the registry declared as Vector.
        xjmr.marshall(
          inScopeEncStyle,
          (parameterClass == null)
            ? (parameterClass = loadClass("org.apache.soap.rpc.Parameter"))
            : parameterClass,
          new Parameter("options", 
            (vectorClass == null) 
              ? (vectorClass = loadClass("java.util.Vector"))
              : vectorClass,
            sourceObj.getAllOptions(), inScopeEncStyle),
          null, sink, nsStack, ctx);
        
        sink.write(StringUtils.lineSeparator);
        sink.write("</" + context + '>');
        nsStack.popScope();
    } // end marshall()


    /**
     * Rebuilds an FCFlags from the child elements of src; elements that are absent leave the new
     * instance's defaults in place.
     */
    public Bean unmarshall (String inScopeEncStyle, QName elementType,
                            Node src, XMLJavaMappingRegistry xjmr,
                            SOAPContext c)
        throws IllegalArgumentException
    {
        FCFlags target = null;

        try
        {
            // newInstance needs an accessible no-argument constructor; an exception it throws is
            // rethrown as IllegalArgumentException.
            target = (FCFlags)((fcFlagsClass == null) 
                               ? (fcFlagsClass = loadClass("com.ibm.storage.hw.common.ess.FCFlags"))
                               : fcFlagsClass).newInstance();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException("Problem instantiating "
                                               + "FCCFlags: " +
                                               ex.getMessage());
        }

        Element tempEl;
        
        // Only element children are visited, and each is decoded as a Parameter before its tag
        // name is checked.
        for (tempEl = DOMUtils.getFirstChildElement((Element) src); 
             tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement(tempEl))
        {
            Bean paramBean = 
                xjmr.unmarshall(inScopeEncStyle, 
                                RPCConstants.Q_ELEM_PARAMETER, tempEl, c);
            
            Parameter param = (Parameter) paramBean.value;
            String tagName = tempEl.getTagName();

            if (tagName.equals("command"))
            {
                // The cast assumes the registry decoded command as an Integer; a null value raises
                // NullPointerException on intValue.
                target.setCommand(((Integer) param.getValue()).intValue());
            }
            else if (tagName.equals("options"))
            {
                // Each options element calls replaceAllOptions with its decoded Vector; a value of
                // another type raises ClassCastException.
                target.replaceAllOptions((Vector) param.getValue());
            }
        }

        // The Bean pairs the FCFlags class with the filled instance for the registry.
        return new Bean((fcFlagsClass == null) 
                        ? (fcFlagsClass = loadClass("com.ibm.storage.hw.common.ess.FCFlags"))
                        : fcFlagsClass, target);
    } // End unmarshall()   
} // End FCFlagsSerializer.java
