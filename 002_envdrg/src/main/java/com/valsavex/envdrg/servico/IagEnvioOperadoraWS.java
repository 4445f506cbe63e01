/*
 * Declares the SOAP contract for sending operator data. The single operation accepts an XML
 * payload with usuarioIAG and senhaIAG, returns nothing, and maps server faults to
 * IagException_Exception. The proxy from IagEnvioOperadoraImplWSService implements it, while
 * EnviaDadosOperadora and EnviaDadosOperadoraResponse serve as the request and response wrappers.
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

@WebService(name = "IagEnvioOperadoraWS", targetNamespace = "http://service.iagwebservice.sigquali.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface IagEnvioOperadoraWS {


    // The arguments travel as unqualified elements inside the request wrapper. Because nothing is
    // returned, a normal return is the only sign that the server accepted the data.
    @WebMethod
    @RequestWrapper(localName = "enviaDadosOperadora", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosOperadora")
    @ResponseWrapper(localName = "enviaDadosOperadoraResponse", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosOperadoraResponse")
    @Action(input = "http://service.iagwebservice.sigquali.com.br/IagEnvioOperadoraWS/enviaDadosOperadoraRequest", output = "http://service.iagwebservice.sigquali.com.br/IagEnvioOperadoraWS/enviaDadosOperadoraResponse", fault = {
        @FaultAction(className = IagException_Exception.class, value = "http://service.iagwebservice.sigquali.com.br/IagEnvioOperadoraWS/enviaDadosOperadora/Fault/IagException")
    })
    public void enviaDadosOperadora(
        @WebParam(name = "xml", targetNamespace = "")
        String xml,
        @WebParam(name = "usuarioIAG", targetNamespace = "")
        String usuarioIAG,
        @WebParam(name = "senhaIAG", targetNamespace = "")
        String senhaIAG)
        throws IagException_Exception
    ;

}
