/*
 * Service endpoint interface with one operation that sends a batch XML text and the IAG user and
 * password. JAX-WS wraps the three arguments in EnviaDadosBeneficiario in the order xml,
 * usuarioIAG, senhaIAG and reads the reply into the empty EnviaDadosBeneficiarioResponse, so the
 * call returns nothing. A server fault is thrown as IagException_Exception. App gets a proxy with
 * getPort and passes the batch built by BeneficiarioDao.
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

/**
 * This namespace is the service one, while App and IagEnvioBeneficiarioImplWSService name the
 * service and port under the impl namespace; each must match the WSDL.
 */
@WebService(name = "IagEnvioBeneficiarioWS", targetNamespace = "http://service.iagwebservice.sigquali.com.br/")
@XmlSeeAlso({
    ObjectFactory.class
})
public interface IagEnvioBeneficiarioWS {


    /**
     * 
     * @param senhaIAG
     * @param usuarioIAG
     * @param xml
     * @throws IagException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "enviaDadosBeneficiario", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosBeneficiario")
    @ResponseWrapper(localName = "enviaDadosBeneficiarioResponse", targetNamespace = "http://service.iagwebservice.sigquali.com.br/", className = "com.valsavex.envdrg.servico.EnviaDadosBeneficiarioResponse")
    @Action(input = "http://service.iagwebservice.sigquali.com.br/IagEnvioBeneficiarioWS/enviaDadosBeneficiarioRequest", output = "http://service.iagwebservice.sigquali.com.br/IagEnvioBeneficiarioWS/enviaDadosBeneficiarioResponse", fault = {
        @FaultAction(className = IagException_Exception.class, value = "http://service.iagwebservice.sigquali.com.br/IagEnvioBeneficiarioWS/enviaDadosBeneficiario/Fault/IagException")
    })
    public void enviaDadosBeneficiario(
        @WebParam(name = "xml", targetNamespace = "")
        String xml,
        @WebParam(name = "usuarioIAG", targetNamespace = "")
        String usuarioIAG,
        @WebParam(name = "senhaIAG", targetNamespace = "")
        String senhaIAG)
        throws IagException_Exception
    ;

}
