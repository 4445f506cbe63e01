/*
 * Builds JAX-WS client proxies for the operator data endpoint. Class loading parses the fixed WSDL
 * address once and stores the URL or the wrapped failure. The no-URL constructors pull that result
 * through __getWsdlLocation, which throws if parsing had failed. Constructors given a URL, and
 * optionally a service name, pass them straight to Service. Callers then obtain an
 * IagEnvioOperadoraWS proxy from getIagEnvioOperadoraImplWSPort, with or without per-proxy
 * features.
 */
package com.valsavex.envdrg.servico;

import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

@WebServiceClient(name = "IagEnvioOperadoraImplWSService", targetNamespace = "http://impl.service.iagwebservice.sigquali.com.br/", wsdlLocation = "https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosOperadora?wsdl")
public class IagEnvioOperadoraImplWSService
    extends Service
{

    private final static URL IAGENVIOOPERADORAIMPLWSSERVICE_WSDL_LOCATION;
    /**
     * Records the wrapped parse failure so it can be raised later at construction time rather than
     * during class loading; null on success.
     */
    private final static WebServiceException IAGENVIOOPERADORAIMPLWSSERVICE_EXCEPTION;
    private final static QName IAGENVIOOPERADORAIMPLWSSERVICE_QNAME = new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioOperadoraImplWSService");

    static {
        URL url = null;
        WebServiceException e = null;
        // Parsing happens once per class load; on failure the URL local stays null and only the
        // exception is kept.
        try {
            url = new URL("https://iagwebservice.sigquali.com.br/iagwebservice/enviaDadosOperadora?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IAGENVIOOPERADORAIMPLWSSERVICE_WSDL_LOCATION = url;
        IAGENVIOOPERADORAIMPLWSSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the WebServiceException saved at class load if the default address could not be
     * parsed.
     */
    public IagEnvioOperadoraImplWSService() {
        super(__getWsdlLocation(), IAGENVIOOPERADORAIMPLWSSERVICE_QNAME);
    }

    public IagEnvioOperadoraImplWSService(WebServiceFeature... features) {
        super(__getWsdlLocation(), IAGENVIOOPERADORAIMPLWSSERVICE_QNAME, features);
    }

    /**
     * Supplying a location skips the stored default entirely, which is the way to point the client
     * at a different WSDL copy.
     */
    public IagEnvioOperadoraImplWSService(URL wsdlLocation) {
        super(wsdlLocation, IAGENVIOOPERADORAIMPLWSSERVICE_QNAME);
    }

    public IagEnvioOperadoraImplWSService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IAGENVIOOPERADORAIMPLWSSERVICE_QNAME, features);
    }

    public IagEnvioOperadoraImplWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IagEnvioOperadoraImplWSService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IagEnvioOperadoraWS
     */
    @WebEndpoint(name = "IagEnvioOperadoraImplWSPort")
    public IagEnvioOperadoraWS getIagEnvioOperadoraImplWSPort() {
        // Returns a proxy for the port of that QName, typed to IagEnvioOperadoraWS; a fresh QName
        // is built on each call.
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioOperadoraImplWSPort"), IagEnvioOperadoraWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link jakarta.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IagEnvioOperadoraWS
     */
    @WebEndpoint(name = "IagEnvioOperadoraImplWSPort")
    public IagEnvioOperadoraWS getIagEnvioOperadoraImplWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://impl.service.iagwebservice.sigquali.com.br/", "IagEnvioOperadoraImplWSPort"), IagEnvioOperadoraWS.class, features);
    }

    /**
     * Acts as the single gate between the static parse outcome and the default constructors: the
     * error wins over the URL whenever both were evaluated.
     */
    private static URL __getWsdlLocation() {
        if (IAGENVIOOPERADORAIMPLWSSERVICE_EXCEPTION!= null) {
            throw IAGENVIOOPERADORAIMPLWSSERVICE_EXCEPTION;
        }
        return IAGENVIOOPERADORAIMPLWSSERVICE_WSDL_LOCATION;
    }

}
