/*
 * Declares the SOAP contract used by the patient client, whose only operation is named
 * enviaDadosInternacao on the wire rather than after the interface. It takes an XML payload plus
 * usuarioIAG and senhaIAG, returns void, and raises IagException_Exception on a server fault. The
 * proxy obtained from IagEnvioPacienteImplWSService implements this interface.
 */
package com.valsavex.envdrg.servico;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.ws.Action;
import jakarta.xml.ws.FaultAction;
import jakarta.xml.ws.RequestWrapper;
import jakarta.xml.ws.ResponseWrapper;

@WebService(name = "IagEnvioPacienteWS", targetNamespace = "http://service.iagwebservice.sigquali.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface IagEnvioPacienteWS {


    // The wrapper class names, action strings and fault action all use enviaDadosInternacao, so
    // renaming the Java method alone would not change the message sent. The parameters are
    // unqualified children of that wrapper.
    @WebMethod
    @RequestWrapper(localName = "enviaDadosInternacao", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosInternacao")
    @ResponseWrapper(localName = "enviaDadosInternacaoResponse", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosInternacaoResponse")
    @Action(input = "http://service.iagwebservice.sigquali.com.br/IagEnvioPacienteWS/enviaDadosInternacaoRequest", output = "http://service.iagwebservice.sigquali.com.br/IagEnvioPacienteWS/enviaDadosInternacaoResponse", fault = {
        @FaultAction(className = IagException_Exception.class, value = "http://service.iagwebservice.sigquali.com.br/IagEnvioPacienteWS/enviaDadosInternacao/Fault/IagException")
    })
    public void enviaDadosInternacao(
        @WebParam(name = "xml", targetNamespace = "")
        String xml,
        @WebParam(name = "usuarioIAG", targetNamespace = "")
        String usuarioIAG,
        @WebParam(name = "senhaIAG", targetNamespace = "")
        String senhaIAG)
        throws IagException_Exception
    ;

}
