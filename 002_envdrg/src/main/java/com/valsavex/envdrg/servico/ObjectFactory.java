/*
 * Registry that JAXB consults to create the service's request, response and fault beans and to
 * wrap them as root elements. The no-argument methods build empty beans. The overloads that take a
 * value wrap it in a JAXBElement whose QName matches that method's @XmlElementDecl, so marshalling
 * writes the expected element name and namespace.
 */
package com.valsavex.envdrg.servico;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _IagException_QNAME = new QName("http://service.iagwebservice.sigquali.com.br/", "IagException");
    private static final QName _EnviaDadosInternacao_QNAME = new QName("http://service.iagwebservice.sigquali.com.br/", "enviaDadosInternacao");
    private static final QName _EnviaDadosInternacaoResponse_QNAME = new QName("http://service.iagwebservice.sigquali.com.br/", "enviaDadosInternacaoResponse");

    public ObjectFactory() {
    }

    public IagException createIagException() {
        return new IagException();
    }

    public EnviaDadosInternacao createEnviaDadosInternacao() {
        return new EnviaDadosInternacao();
    }

    public EnviaDadosInternacaoResponse createEnviaDadosInternacaoResponse() {
        return new EnviaDadosInternacaoResponse();
    }

    @XmlElementDecl(namespace = "http://service.iagwebservice.sigquali.com.br/", name = "IagException")
    public JAXBElement<IagException> createIagException(IagException value) {
        // A null scope declares the element as global rather than local to a containing type.
        return new JAXBElement<IagException>(_IagException_QNAME, IagException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.iagwebservice.sigquali.com.br/", name = "enviaDadosInternacao")
    public JAXBElement<EnviaDadosInternacao> createEnviaDadosInternacao(EnviaDadosInternacao value) {
        return new JAXBElement<EnviaDadosInternacao>(_EnviaDadosInternacao_QNAME, EnviaDadosInternacao.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.iagwebservice.sigquali.com.br/", name = "enviaDadosInternacaoResponse")
    public JAXBElement<EnviaDadosInternacaoResponse> createEnviaDadosInternacaoResponse(EnviaDadosInternacaoResponse value) {
        return new JAXBElement<EnviaDadosInternacaoResponse>(_EnviaDadosInternacaoResponse_QNAME, EnviaDadosInternacaoResponse.class, null, value);
    }

}
