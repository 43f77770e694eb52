package de.rendavia.mticket.buyticket.product

/** The shop's products, as stored after a manifest sync. */
interface ProductRepository
