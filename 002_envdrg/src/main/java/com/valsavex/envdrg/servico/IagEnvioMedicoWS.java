/*
 * Declares the SOAP contract for sending physician data: one void operation taking an XML string
 * and the usuarioIAG and senhaIAG credentials. Server faults arrive as IagException_Exception. The
 * IagEnvioMedicoImplWSService port proxy implements this interface, and the wrapper classes
 * EnviaDadosMedico and EnviaDadosMedicoResponse carry the request and the empty reply.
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

@WebService(name = "IagEnvioMedicoWS", targetNamespace = "http://service.iagwebservice.sigquali.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface IagEnvioMedicoWS {


    // The parameters have an empty namespace, so they are serialized unqualified inside the
    // wrapper. Since the operation returns void, the caller learns of rejection only through the
    // declared fault.
    @WebMethod
    @RequestWrapper(localName = "enviaDadosMedico", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosMedico")
    @ResponseWrapper(localName = "enviaDadosMedicoResponse", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosMedicoResponse")
    @Action(input = "http://service.iagwebservice.sigquali.com.br/IagEnvioMedicoWS/enviaDadosMedicoRequest", output = "http://service.iagwebservice.sigquali.com.br/IagEnvioMedicoWS/enviaDadosMedicoResponse", fault = {
        @FaultAction(className = IagException_Exception.class, value = "http://service.iagwebservice.sigquali.com.br/IagEnvioMedicoWS/enviaDadosMedico/Fault/IagException")
    })
    public void enviaDadosMedico(
        @WebParam(name = "xml", targetNamespace = "")
        String xml,
        @WebParam(name = "usuarioIAG", targetNamespace = "")
        String usuarioIAG,
        @WebParam(name = "senhaIAG", targetNamespace = "")
        String senhaIAG)
        throws IagException_Exception
    ;

}
