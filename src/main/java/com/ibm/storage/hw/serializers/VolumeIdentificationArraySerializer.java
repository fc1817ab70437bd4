package com.ibm.storage.hw.serializers;

import java.io.IOException;
import java.io.Writer;

import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Node;

/**
 * Mapped to the base class VolumeIdentification, so that arrays and fields
 * declared with that class can be sent: each element is written with the
 * serializer of its own, device specific class, under that class's type,
 * and is read back by that class's deserializer.
 */
public final class VolumeIdentificationArraySerializer implements Serializer, Deserializer
{
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        xjmr.marshall(inScopeEncStyle, src.getClass(), src, context, sink, nsStack, ctx);
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src,
                           XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException
    {
        throw new IllegalArgumentException("A VolumeIdentification is read by the deserializer of its own class, not as " + elementType);
    }
}
