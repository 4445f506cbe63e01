/**
 * Sets the default XML namespace for the beans in this package.
 */
@XmlSchema(namespace = "http://service.iagwebservice.sigquali.com.br/")
package com.valsavex.envdrg.servico;

import jakarta.xml.bind.annotation.XmlSchema;
