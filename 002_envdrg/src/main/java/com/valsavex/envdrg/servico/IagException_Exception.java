/*
 * Checked exception carrying an IagException bean as the SOAP fault detail; the @WebFault name and
 * namespace bind it to the IagException fault element, and getFaultInfo returns the stored bean.
 */
package com.valsavex.envdrg.servico;

import jakarta.xml.ws.WebFault;

@WebFault(name = "IagException", targetNamespace = "http://service.iagwebservice.sigquali.com.br/")
public class IagException_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private IagException faultInfo;

    public IagException_Exception(String message, IagException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but also keeps the underlying cause for exception chaining.
     */
    public IagException_Exception(String message, IagException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.valsavex.envdrg.servico.IagException
     */
    public IagException getFaultInfo() {
        return faultInfo;
    }

}
